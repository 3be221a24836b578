/*
 * Loads one question bank entry from the server into a form, lets the user change its text, four
 * options, correct option, default marks and status, and posts it back. The load fills the text
 * fields and checks a radio button and the status switch. The widget listeners then set correctAns
 * and the status held in AppController, and the save reads those two values. The four options are
 * joined with one separator character for the server and split on that character when loaded. A
 * successful save returns to the question bank list.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits one question of the question bank: the question, its four options, the correct option,
 * the default marks and the status. The question and its category come from the
 * "selected_question_bankID" and "selected_questionCat_ID" preferences written by the list.
 */
public class EditQuestionBankFragement extends Fragment {

    SharedPreferences sharedpreferences;
    AppController appController;
    LinearLayout backBtn, update_btn_question;
    TextView error;
    EditText question_category_edittext, new_question_name, marks;
    EditText option1, option2, option3, option4;
    RadioGroup radioGroup;
    RadioButton radio_1, radio_2, radio_3, radio_4;
    Switch statusSwitch;
    Map<String, String> params;
    /**
     * Number, "1" to "4", of the option picked as the correct answer.
     */
    String correctAns;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_update_questionbank, container, false);
        // The private "EducationERP" preferences file holds the login ids and the question and
        // category picked in the list.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns to the list without saving.
                openQuestionBank();
            }
        });

        question_category_edittext = (EditText) view.findViewById(R.id.question_category_edittext);
        new_question_name = (EditText) view.findViewById(R.id.new_question_name);
        marks = (EditText) view.findViewById(R.id.marks);
        option1 = (EditText) view.findViewById(R.id.option1);
        option2 = (EditText) view.findViewById(R.id.option2);
        option3 = (EditText) view.findViewById(R.id.option3);
        option4 = (EditText) view.findViewById(R.id.option4);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        radio_1 = (RadioButton) view.findViewById(R.id.radio_1);
        radio_2 = (RadioButton) view.findViewById(R.id.radio_2);
        radio_3 = (RadioButton) view.findViewById(R.id.radio_3);
        radio_4 = (RadioButton) view.findViewById(R.id.radio_4);
        statusSwitch = (Switch) view.findViewById(R.id.statusSwitch);
        error = (TextView) view.findViewById(R.id.error);
        update_btn_question = (LinearLayout) view.findViewById(R.id.update_btn_question);
        error.setVisibility(View.GONE);
        question_category_edittext.setTypeface(regular);
        new_question_name.setTypeface(regular);
        // The category of a saved question is not changed here, so its field only shows it.
        question_category_edittext.setEnabled(false);

        // Turns the checked button id into the option number. Any other id leaves correctAns as it
        // was.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_1) {
                    correctAns = "1";
                } else if (checkedId == R.id.radio_2) {
                    correctAns = "2";
                } else if (checkedId == R.id.radio_3) {
                    correctAns = "3";
                } else if (checkedId == R.id.radio_4) {
                    correctAns = "4";
                }
            }
        });

        statusSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Status is kept in AppController as "1" or "0", and the save reads it from there,
                // not from the switch.
                appController.setSelecctedQuestionStatus(isChecked ? "1" : "0");
            }
        });
        // Starts as "1" until the load sets it from the stored status.
        appController.setSelecctedQuestionStatus("1");

        update_btn_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateQuestionData();
            }
        });

        // The load runs after the listeners are set, so the radio and switch changes it makes
        // update correctAns and the status.
        getQuestionData();
        return view;
    }

    /**
     * Loads the question. Its options come as one text joined with "\u2195", in option order.
     */
    private void getQuestionData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("examQuestionCategoryId", sharedpreferences.getString("selected_questionCat_ID", ""));
        params.put("questionId", sharedpreferences.getString("selected_question_bankID", ""));
        // roleId and employeeId come from the login values and fall back to "0" and an empty
        // string when absent.
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    // Element 0 carries StatusCode and DisplayMessage; element 1 is read as the
                    // question row only when the status is "200". Any exception is printed and the
                    // fields stay as they are.
                    JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("ExamQuestionInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        JSONObject question = jsonArray.getJSONObject(1);
                        question_category_edittext.setText(question.getString("QUESTIONCATNAME"));
                        new_question_name.setText(question.getString("QUESTION"));
                        marks.setText(question.getString("DEFAULTMARKS"));
                        // Parts fill the option fields in order. Fewer than four parts leave the
                        // later fields empty, and anything past the fourth is ignored.
                        // String.split drops trailing empty parts, so a blank last option leaves
                        // option4 empty.
                        String[] options = question.getString("ANSWER").split("\u2195");
                        EditText[] option_fields = {option1, option2, option3, option4};
                        for (int i = 0; i < options.length && i < option_fields.length; i++) {
                            option_fields[i].setText(options[i]);
                        }
                        // A value other than "1" to "4" checks no radio, and correctAns is left
                        // unchanged.
                        String correct = question.getString("CORRECTANSWER");
                        if (correct.equals("1")) {
                            radio_1.setChecked(true);
                        } else if (correct.equals("2")) {
                            radio_2.setChecked(true);
                        } else if (correct.equals("3")) {
                            radio_3.setChecked(true);
                        } else if (correct.equals("4")) {
                            radio_4.setChecked(true);
                        }
                        String status = question.getString("STATUS");
                        // The switch is on for "1", "true" in any case, or "Active"; any other
                        // text turns it off.
                        statusSwitch.setChecked(status.equals("1") || status.equalsIgnoreCase("true") || status.equals("Active"));
                        // Setting the status directly is needed because setChecked(false) on an
                        // already unchecked switch does not call the listener, which would leave
                        // the "1" default in place.
                        appController.setSelecctedQuestionStatus(statusSwitch.isChecked() ? "1" : "0");
                    } else {
                        Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageQuestionService.asmx/GetQuestionList");
    }

    /**
     * Same checks and messages as the create form; the first missing field is reported.
     */
    private void UpdateQuestionData() {
        // Only emptiness is tested, the first failing check's message is shown, and all four
        // options are required.
        if (new_question_name.getText().toString().equals("")) {
            showError("Question Name is required");
        } else if (option1.getText().toString().equals("") || option2.getText().toString().equals("")
                || option3.getText().toString().equals("") || option4.getText().toString().equals("")) {
            showError("Options are required field");
        } else if (marks.getText().toString().equals("")) {
            showError("Mark is required");
        } else {
            error.setVisibility(View.GONE);
            // Options are joined in order 1 to 4 with the same separator the load splits on; "A",
            // "B", "C", "D" become A, separator, B, separator, C, separator, D.
            String option = option1.getText().toString() + "\u2195" + option2.getText().toString() + "\u2195"
                    + option3.getText().toString() + "\u2195" + option4.getText().toString();
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // The category and question ids are sent from the list's preferences, because this
            // form does not change them.
            params.put("questionCatId", sharedpreferences.getString("selected_questionCat_ID", ""));
            params.put("questionId", sharedpreferences.getString("selected_question_bankID", ""));
            params.put("questionName", new_question_name.getText().toString());
            params.put("defaultMarks", marks.getText().toString());
            // correctAns holds whichever option the radio group last reported.
            params.put("correctAns", correctAns);
            params.put("answersValues", option);
            // createdBy here is the employee id string, not the numeric user id used by the exam
            // form.
            params.put("createdBy", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("status", appController.getSelecctedQuestionStatus());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("ExamQuestionInformation");
                        // The server message is shown for every status; only "200" returns to the
                        // list.
                        Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                            openQuestionBank();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-portal.example/services/ManageQuestionService.asmx/InsertUpdateExamQuestionData");
        }
    }

    private void showError(String message) {
        error.setVisibility(View.VISIBLE);
        error.setText(message);
    }

    /**
     * A fresh list replaces the content of R.id.frame with no back stack entry, so the system back
     * button does not return to this form.
     */
    private void openQuestionBank() {
        QuestionBankFragement questionBankFragement = new QuestionBankFragement();
        FragmentManager f = getFragmentManager();
        FragmentTransaction fragmentTransaction = f.beginTransaction();
        fragmentTransaction.replace(R.id.frame, questionBankFragement);
        fragmentTransaction.commit();
    }
}
