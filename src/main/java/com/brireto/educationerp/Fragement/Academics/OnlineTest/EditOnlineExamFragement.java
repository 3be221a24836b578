/*
 * Fills an edit form for one online exam, first from the values the exam list left in preferences
 * and then from a server call that returns the full exam row, and saves the edited exam with a
 * second server call. Category and grade picks made in the list screens reach the form through
 * AppController fields, which onResume copies into the fields on return. Each exam date is kept
 * twice: as an MM-dd-yyyy string in start_date_str or end_date_str for the server, and in the
 * user's short date pattern in the field. The save checks the fields, posts the exam and, on
 * success, chooses the next screen from is_random.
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
 * Edits an online exam chosen in the exam list, whose id, name, marks and question category the
 * list leaves in the "selected_..1" preferences. Category and grading system are picked in the
 * same list screens as on the create form, under the edit flags. After saving, an exam whose
 * questions are not drawn at random goes on to the add question screen.
 */
public class EditOnlineExamFragement extends Fragment {
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Request body, rebuilt from scratch by each call so load and save values never mix.
     */
    Map<String, String> params;
    LinearLayout backBtn, update_btn_exam;
    EditText test_name, question_category_edittext, grade_edittext, total_marks,
            start_date, end_date, start_time, end_time, time_limit;
    Switch publish_switch;
    TextView error;
    DatePickerDialog picker;
    TimePickerDialog timePicker;
    /**
     * start_date_str and end_date_str hold the server form MM-dd-yyyy and stay null until the load
     * or a picker sets them. is_random holds the server's ISRANDOM text, "false" until the load.
     * ISALLOWVISION is the login flag as the text "true" or "false".
     */
    String shared_short_date, start_date_str, end_date_str, is_random = "false", ISALLOWVISION;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_update_online_exam, container, false);
        // The private "EducationERP" preferences file is where login ids and the selected exam are
        // kept for this screen.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        // Falls back to the pattern "dd/MM/yyyy" when the user has no short date setting.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
        // The boolean is stored as text, so the load compares it with equals("true").
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        backBtn = view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back swaps this form for the exam search without saving anything.
                openFragment(new SearchOnlineExamFragement());
            }
        });

        test_name = view.findViewById(R.id.test_name);
        question_category_edittext = view.findViewById(R.id.question_category_edittext);
        grade_edittext = view.findViewById(R.id.grade_edittext);
        total_marks = view.findViewById(R.id.total_marks);
        start_date = view.findViewById(R.id.start_date);
        end_date = view.findViewById(R.id.end_date);
        start_time = view.findViewById(R.id.start_time);
        end_time = view.findViewById(R.id.end_time);
        time_limit = view.findViewById(R.id.time_limit);
        publish_switch = view.findViewById(R.id.publish_switch);
        error = view.findViewById(R.id.error);
        update_btn_exam = view.findViewById(R.id.update_btn_exam);
        error.setVisibility(View.GONE);
        test_name.setTypeface(regular);

        // The list row already gives the name, marks and category; the rest comes with the exam.
        test_name.setText(sharedpreferences.getString("selected_question_testname1", ""));
        total_marks.setText(sharedpreferences.getString("selected_question_mark1", ""));
        // The category id from the list is only provisional: the names and the grade id are
        // cleared, so the load treats category and grade as not yet picked and overwrites the id
        // with the server's EXAMCATEGORY.
        appController.setSelectedUpdateExamCAtId(sharedpreferences.getString("selected_question_category1", ""));
        appController.setSelectedUpdateExamCatName(null);
        appController.setSelectedUpdateExamGradeID(null);
        appController.setSelectedUpdateExamGradeName(null);

        // Publish starts as "0". When the load calls setChecked(true) for a "Yes" status, the
        // listener below runs and turns it into "1". An unchanged, unchecked switch leaves "0".
        appController.setIspublishUpdateOnlineExamSwitch("0");
        publish_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                appController.setIspublishUpdateOnlineExamSwitch(isChecked ? "1" : "0");
            }
        });

        question_category_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag marks the pick as belonging to the edit form. When this screen resumes,
                // onResume shows whatever category name AppController then holds.
                appController.setQuestionCategoRYFlag("EditONlineExam");
                Intent intent = new Intent(getActivity(), QuestionCategoryListActivity.class);
                // NO_HISTORY keeps the list activity out of the task history once the user leaves
                // it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        grade_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setOnineExamGradFlag("EditOnlineExam");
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

        update_btn_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateOnlineExamData();
            }
        });

        // The load starts only after every listener is set, so the publish switch listener sees
        // the loaded status.
        getOnlineExamData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null name means nothing was picked since onCreateView cleared it, so the field keeps
        // the name from the load.
        if (appController.getSelectedUpdateExamCatName() != null) {
            question_category_edittext.setText(appController.getSelectedUpdateExamCatName());
        }
        if (appController.getSelectedUpdateExamGradeName() != null) {
            grade_edittext.setText(appController.getSelectedUpdateExamGradeName());
        }
    }

    /**
     * Loads the exam through the exam list service, asked for this one exam id with the list's
     * own search values.
     */
    private void getOnlineExamData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getOnlineExamAcademicId());
        params.put("batchId", appController.getOnlineExamBatchId());
        params.put("sectionId", appController.getOnlineExamSectionID());
        // When the division setting is off, "-10" goes out in place of a division id.
        params.put("divisionId", ISALLOWVISION.equals("true") ? appController.getOnlineExamDivID() : "-10");
        params.put("displayLength", "10");
        params.put("examId", sharedpreferences.getString("selected_examId1", ""));
        params.put("searchkey", "");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    // Element 0 of the array carries StatusCode and DisplayMessage; element 1 is
                    // read as the exam row only when the status is "200". Any exception, such as a
                    // missing row, is printed and the form keeps its current values.
                    JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("ManageOnlineExamInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        JSONObject exam = jsonArray.getJSONObject(1);
                        test_name.setText(exam.getString("TESTNAME"));
                        total_marks.setText(exam.getString("MARKS"));
                        // The server's category is applied only when no category was picked in the
                        // list screen, so a pick made before the response arrives is not
                        // overwritten. The grade block below follows the same rule.
                        if (appController.getSelectedUpdateExamCatName() == null) {
                            appController.setSelectedUpdateExamCAtId(exam.getString("EXAMCATEGORY"));
                            question_category_edittext.setText(exam.getString("QUESTIONCATNAME"));
                        }
                        if (appController.getSelectedUpdateExamGradeName() == null) {
                            appController.setSelectedUpdateExamGradeID(exam.getString("GRADEID"));
                            grade_edittext.setText(exam.getString("GRADINGNAME"));
                        }
                        // The raw MM-dd-yyyy strings are kept for the save and converted only for
                        // display. With the default pattern, month 3 and day 5 show as "05/03/"
                        // followed by the year.
                        start_date_str = exam.getString("EXAMSTARTDATE");
                        end_date_str = exam.getString("EXAMENDDATE");
                        start_date.setText(appController.ConvertDate(start_date_str, "MM-dd-yyyy", shared_short_date));
                        end_date.setText(appController.ConvertDate(end_date_str, "MM-dd-yyyy", shared_short_date));
                        start_time.setText(exam.getString("EXAM_START_TIME"));
                        end_time.setText(exam.getString("EXAM_END_TIME"));
                        time_limit.setText(exam.getString("TIMELIMIT"));
                        // is_random decides both the isRandom flag sent on save and which screen
                        // follows a successful save.
                        is_random = exam.getString("ISRANDOM");
                        // The list shows the publish state as "Yes" or "No".
                        publish_switch.setChecked(exam.getString("STATUS").equals("Yes"));
                    } else {
                        Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/ManageOnlineExamService.asmx/GetExamMasterData");
    }

    /**
     * Exam dates go to the server as MM-dd-yyyy, the form the exam list reads back; the field
     * shows the user's date pattern.
     */
    private void pickDate(final boolean isStartDate) {
        // The picker always opens on today's date, not on the date already in the field.
        final Calendar cldr = Calendar.getInstance();
        picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker's month is zero based. Adding one and padding both parts turns month
                // index 2 and day 5 into "03-05-" followed by the year.
                int monthCount = monthOfYear + 1;
                String month = monthCount < 10 ? "0" + monthCount : "" + monthCount;
                String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                String date_str = month + "-" + day + "-" + year;
                // Only the string for the field that was tapped changes, so the other date keeps
                // its loaded or picked value.
                if (isStartDate) {
                    start_date_str = date_str;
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
                // This turns hourOfDay (0 to 23) into 12-hour text. 0 becomes 12 AM, 12 becomes 12
                // PM, and 13 with minute 5 gives "01:05 PM".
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
    private void UpdateOnlineExamData() {
        // Only emptiness is tested, so a field holding only spaces passes.
        if (test_name.getText().toString().equals("")) {
            showError("Test Name is Required");
        } else if (question_category_edittext.getText().toString().equals("")) {
            showError("Question Category is Required");
        } else if (grade_edittext.getText().toString().equals("")) {
            showError("Grading System is Required");
        } else if (total_marks.getText().toString().equals("")) {
            showError("Marks is Required");
        } else if (start_date.getText().toString().equals("")) {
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
            // Marks go through AppController and are read back for the request, so AppController
            // holds the last saved marks afterwards.
            appController.setNoOfmarksUpdateOnlineExam(total_marks.getText().toString());
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("examId", sharedpreferences.getString("selected_examId1", ""));
            params.put("testName", test_name.getText().toString());
            params.put("examCategoryId", appController.getSelectedUpdateExamCAtId());
            params.put("gradeId", appController.getSelectedUpdateExamGradeID());
            params.put("marks", appController.getNoOfmarksUpdateOnlineExam());
            // Dates come from the kept MM-dd-yyyy strings, not from the fields, so the display
            // pattern never reaches the server.
            params.put("examStartDate", start_date_str);
            params.put("examEndDate", end_date_str);
            params.put("examStartTime", start_time.getText().toString());
            params.put("examEndTime", end_time.getText().toString());
            params.put("timeLimit", time_limit.getText().toString());
            // The server's "true" is sent as "1"; any other ISRANDOM text is sent as "0".
            params.put("isRandom", is_random.equals("true") ? "1" : "0");
            params.put("isPublish", appController.getIspublishUpdateOnlineExamSwitch());
            // createdBy carries the numeric login user id, or "0" when none is stored.
            params.put("createdBy", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("ManageOnlineExamInformation");
                        // The server message is shown for every status, but only "200" moves on to
                        // another screen.
                        Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                            // Random exams go back to the exam search; all others continue to
                            // question entry.
                            if (is_random.equals("true")) {
                                openFragment(new SearchOnlineExamFragement());
                            } else {
                                // The add question screen reads the exam from these preferences.
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                // The saved values are copied, not the list's originals, so a
                                // renamed exam or a changed category is what the next screen
                                // receives.
                                editor.putString("selected_examId", sharedpreferences.getString("selected_examId1", ""));
                                editor.putString("selected_question_testname", test_name.getText().toString());
                                editor.putString("selected_question_mark", total_marks.getText().toString());
                                editor.putString("selected_question_category", appController.getSelectedUpdateExamCAtId());
                                editor.apply();
                                editor.commit();
                                openFragment(new AddQuestionInOnlineExamFragement());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-host.example/services/ManageOnlineExamService.asmx/InsertUpdateExamMasterData");
        }
    }

    private void showError(String message) {
        error.setVisibility(View.VISIBLE);
        error.setText(message);
    }

    /**
     * replace swaps the content of R.id.frame without adding to the back stack, so the system back
     * button does not return to this form.
     */
    private void openFragment(Fragment fragment) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frame, fragment);
        ft.commit();
    }
}
