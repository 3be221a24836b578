/*
 * Builds and submits a grading system: a header with a system name and maximum mark, plus up to
 * ten grade rows, each with a name, a minimum mark and an on/off level switch. The header must be
 * filled before the first row appears. After that, the single add button gets a new listener on
 * every successful click, so it checks the newest open row and then shows the next one, and rows
 * open strictly in order. Switch states are not read from the views on submit; each switch
 * listener copies its state as "1" or "0" into the shared AppController, and submission reads
 * those strings back. On submit, the non-empty names, the non-empty marks and the switch values of
 * named rows are joined into comma-separated strings and posted through PostCallWSTask. A reply
 * with status "200" swaps GradingSystemFragement into the frame.
 */
package com.brireto.educationerp.Fragement.Academics.OnlineTest;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that holds the grade form. Its state lives in the bound views, the lists and flags
 * below, and the switch values copied into AppController.
 */
public class CreateGradeFragement extends Fragment {
    /**
     * One switch per grade row. Each listener writes its state into AppController, and
     * InsertTestGradeApi reads the state from there rather than from the switch.
     */
    Switch level_1,level_2,level_3,level_4,level_5,level_6,level_7,level_8,level_9,level_10;
    /**
     * grade_name and max_marks form the header: both must be non-empty before row 1 opens and
     * again on every submit. grade_name_1 to grade_name_10 hold the per-row grade names.
     */
    EditText grade_name,max_marks,grade_name_1,grade_name_2,grade_name_3,grade_name_4,grade_name_5,grade_name_6,grade_name_7,grade_name_8,grade_name_9,grade_name_10;
    LinearLayout backBtn;
    /**
     * Row containers, made visible one at a time by the add-button chain and hidden again by the
     * matching close icon.
     */
    LinearLayout linear1,linear2,linear3,linear4,linear5,linear6,linear7,linear8,linear9,linear10;
    /**
     * Per-row minimum marks, filled in alongside grade_name_1 to grade_name_10 but filtered
     * separately on submit.
     */
    EditText min_mark_1,min_mark_2,min_mark_3,min_mark_4,min_mark_5,min_mark_6,min_mark_7,min_mark_8,min_mark_9,min_mark_10;
    /**
     * error is a single message line shared by every validation step, hidden again as soon as a
     * step passes. NoData stays visible until the first row is opened, and again after the
     * server's form-data reply.
     */
    TextView error,NoData;
    /**
     * Each close icon clears and hides only its own row, then changes what the add button does
     * next.
     */
    ImageView close1,close2,close3,close4,close5,close6,close7,close8,close9,close10;
    LinearLayout create_btn_grade;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * The only add button. Its listener is replaced again and again, and whichever listener was
     * set last decides which row the next click checks or opens.
     */
    Button add_grade;
    //Lists
    ArrayList<String> grade_name_list = new ArrayList<>();
    /**
     * min_marks_list, like the other lists here, is cleared at the start of each submit, so values
     * from an earlier attempt never carry over.
     */
    ArrayList<String> min_marks_list = new ArrayList<>();
    /**
     * Holds all ten switch values as "0" or "1" in row order, position 0 for row 1.
     */
    ArrayList<String> level_status = new ArrayList<>();
    /**
     * Keeps only the switch values of rows whose grade name is non-empty, so it lines up with the
     * filtered name list.
     */
    ArrayList<String> get_level = new ArrayList<>();
    //Strings
    String grade,minMarks,levelStatus;
    /**
     * Recreated on each submit that passes the count check and handed to PostCallWSTask. grade,
     * minMarks and levelStatus hold the comma-joined strings that fill it.
     */
    Map<String, String> params;//map to store parameters
   //Booleans
    boolean flag1 = false;
    boolean flag2 = false;
    boolean flag3 = false;
    boolean flag4 = false;
    boolean flag5 = false;
    boolean flag6 = false;
    boolean flag7 = false;
    boolean flag8 = false;
    boolean flag9 = false;
    boolean flag10 = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View  view = inflater.inflate(R.layout.fragement_create_grade, container, false);
        // The entity, branch and employee ids used in the request are read from this preferences
        // file on submit, not here.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast relies on the application object being an AppController. It carries the ten
        // switch strings from the listeners to InsertTestGradeApi.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        grade_name = (EditText)view.findViewById(R.id.grade_name);
        max_marks = (EditText)view.findViewById(R.id.max_marks);
        error = (TextView)view.findViewById(R.id.error);
        NoData = (TextView)view.findViewById(R.id.textView2);
        // The empty-state text stays until addLineraLayout opens row 1, which is the first point
        // where any row is visible.
        NoData.setVisibility(View.VISIBLE);
        close1 = (ImageView)view.findViewById(R.id.close1);
        close2 = (ImageView)view.findViewById(R.id.close2);
        close3 = (ImageView)view.findViewById(R.id.close3);
        close4 = (ImageView)view.findViewById(R.id.close4);
        close5 = (ImageView)view.findViewById(R.id.close5);
        close6 = (ImageView)view.findViewById(R.id.close6);
        close7 = (ImageView)view.findViewById(R.id.close7);
        close8 = (ImageView)view.findViewById(R.id.close8);
        close9 = (ImageView)view.findViewById(R.id.close9);
        close10 = (ImageView)view.findViewById(R.id.close10);
        linear1 = (LinearLayout)view.findViewById(R.id.linear1);
        linear2 = (LinearLayout)view.findViewById(R.id.linear2);
        linear3 = (LinearLayout)view.findViewById(R.id.linear3);
        linear4 = (LinearLayout)view.findViewById(R.id.linear4);
        linear5 = (LinearLayout)view.findViewById(R.id.linear5);
        linear6 = (LinearLayout)view.findViewById(R.id.linear6);
        linear7 = (LinearLayout)view.findViewById(R.id.linear7);
        linear8 = (LinearLayout)view.findViewById(R.id.linear8);
        linear9 = (LinearLayout)view.findViewById(R.id.linear9);
        linear10 = (LinearLayout)view.findViewById(R.id.linear10);
        create_btn_grade = (LinearLayout)view.findViewById(R.id.create_btn_grade);
        grade_name_1 = (EditText)view.findViewById(R.id.grade_name_1);
        grade_name_2 = (EditText)view.findViewById(R.id.grade_name_2);
        grade_name_3 = (EditText)view.findViewById(R.id.grade_name_3);
        grade_name_4 = (EditText)view.findViewById(R.id.grade_name_4);
        grade_name_5 = (EditText)view.findViewById(R.id.grade_name_5);
        grade_name_6 = (EditText)view.findViewById(R.id.grade_name_6);
        grade_name_7 = (EditText)view.findViewById(R.id.grade_name_7);
        grade_name_8 = (EditText)view.findViewById(R.id.grade_name_8);
        grade_name_9 = (EditText)view.findViewById(R.id.grade_name_9);
        grade_name_10 = (EditText)view.findViewById(R.id.grade_name_10);
        min_mark_1 = (EditText)view.findViewById(R.id.min_mark_1);
        min_mark_2 = (EditText)view.findViewById(R.id.min_mark_2);
        min_mark_3 = (EditText)view.findViewById(R.id.min_mark_3);
        min_mark_4 = (EditText)view.findViewById(R.id.min_mark_4);
        min_mark_5 = (EditText)view.findViewById(R.id.min_mark_5);
        min_mark_6 = (EditText)view.findViewById(R.id.min_mark_6);
        min_mark_7 = (EditText)view.findViewById(R.id.min_mark_7);
        min_mark_8 = (EditText)view.findViewById(R.id.min_mark_8);
        min_mark_9 = (EditText)view.findViewById(R.id.min_mark_9);
        min_mark_10 = (EditText)view.findViewById(R.id.min_mark_10);
        level_1 = (Switch)view.findViewById(R.id.level_1);
        level_2 = (Switch)view.findViewById(R.id.level_2);
        level_3 = (Switch)view.findViewById(R.id.level_3);
        level_4 = (Switch)view.findViewById(R.id.level_4);
        level_5 = (Switch)view.findViewById(R.id.level_5);
        level_6 = (Switch)view.findViewById(R.id.level_6);
        level_7 = (Switch)view.findViewById(R.id.level_7);
        level_8 = (Switch)view.findViewById(R.id.level_8);
        level_9 = (Switch)view.findViewById(R.id.level_9);
        level_10 = (Switch)view.findViewById(R.id.level_10);

        // setChecked runs before the listener is attached, so it does not fire the listener. That
        // is why the matching AppController value is written by hand right after: row 1 starts on
        // ("1") and rows 2 to 10 start off ("0").
        level_1.setChecked(true);
        appController.setCheckedGrade1("1");
        // Keeps AppController's row-1 value in step with the switch: checked stores "1", unchecked
        // stores "0".
        level_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked) {
                    Log.e("Pass","Pass");
                    appController.setCheckedGrade1("1");

                } else {

                    appController.setCheckedGrade1("0");

                }
            }
        });
        // Seeded like row 1 but off, so a row 2 the user never toggles submits "0".
        level_2.setChecked(false);
        appController.setCheckedgrade2("0");
        level_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked) {

                    appController.setCheckedgrade2("1");

                } else {

                    appController.setCheckedgrade2("0");
                }
            }
        });
        level_3.setChecked(false);
        appController.setCheckedgrade3("0");
        level_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked) {

                    appController.setCheckedgrade3("1");

                } else {

                    appController.setCheckedgrade3("0");

                }
            }
        });
        level_4.setChecked(false);
        appController.setCheckedgrade4("0");
        level_4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked) {

                    appController.setCheckedgrade4("1");

                } else {

                    appController.setCheckedgrade4("0");

                }
            }
        });
        level_5.setChecked(false);
        appController.setCheckedgrade5("0");
        level_5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked) {

                    appController.setCheckedgrade5("1");

                } else {

                    appController.setCheckedgrade5("0");

                }
            }
        });
        level_6.setChecked(false);
        appController.setCheckedgrade6("0");
        level_6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked) {

                    appController.setCheckedgrade6("1");

                } else {

                    appController.setCheckedgrade6("0");

                }
            }
        });
        level_7.setChecked(false);
        appController.setCheckedgrade7("0");
        level_7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked) {

                    appController.setCheckedgrade7("1");

                } else {

                    appController.setCheckedgrade7("0");

                }
            }
        });

        level_8.setChecked(false);
        appController.setCheckedgrade8("0");
        level_8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked) {

                    appController.setCheckedgrade8("1");

                } else {

                    appController.setCheckedgrade8("0");

                }
            }
        });
        level_9.setChecked(false);
        appController.setCheckedgrade9("0");
        level_9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked) {

                    appController.setCheckedgrade9("1");

                } else {

                    appController.setCheckedgrade9("0");

                }
            }
        });
        level_10.setChecked(false);
        appController.setCheckedgrade10("0");
        level_10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked) {

                    appController.setCheckedgrade10("1");

                } else {

                    appController.setCheckedgrade10("0");

                }
            }
        });

        // Close for row 1 empties its name and mark, so submit drops them, and hides the row. It
        // then replaces the add listener: the next click shows row 2 without checking row 1 and
        // hands the button to getFlag2TrueData.
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grade_name_1.setText("");min_mark_1.setText("");
                linear1.setVisibility(View.GONE);flag1 = false;
                if(flag1==false) {
                            // add_grade is only assigned further down in onCreateView. This body
                            // runs only on a click after onCreateView has returned, and by then
                            // the field is bound.
                            add_grade.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            linear2.setVisibility(View.VISIBLE);
                            flag2 = true;
                            if (flag2) {
                                getFlag2TrueData();
                            }
                        }
                    });

                }
            }
        });
        // Closing row 2 follows the same steps. Example: rows 1 to 3 are open, the user closes row
        // 2 and presses add. Row 3 is set visible (it already was), add now checks row 3, and row
        // 2 stays hidden and empty.
        close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grade_name_2.setText("");min_mark_2.setText("");
                linear2.setVisibility(View.GONE);
                flag2 = false;
                if (flag2 == false) {
                    add_grade.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    linear3.setVisibility(View.VISIBLE);
                                    flag3 = true;
                                    if (flag3) {
                                        getFlag3TrueData();
                                    }

                                }
                            });
                }
            }
        });
        // Replacing the add listener here drops whichever row the chain was checking. The next
        // click shows row 4 with no check at all, then getFlag4TrueData takes over.
        close3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grade_name_3.setText("");min_mark_3.setText("");
                linear3.setVisibility(View.GONE);flag3 = false;
                if (flag3==false) {
                    add_grade.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    linear4.setVisibility(View.VISIBLE);
                                    flag4 = true;
                                    if (flag4) {
                                        getFlag4TrueData();
                                    }
                                }
                            });
                }
            }
        });
        // Closing row 4 resets it and points add at row 5. Rows after 4 that are already open keep
        // their text, and submit still reads them.
        close4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grade_name_4.setText("");min_mark_4.setText("");
                linear4.setVisibility(View.GONE);
                flag4 = false;
                if (flag4==false) {
                    add_grade.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    linear5.setVisibility(View.VISIBLE);
                                    flag5 = true;
                                    if (flag5) {
                                        getFlag5TrueData();
                                    }
                                }
                            });
                }
            }
        });
        // Row 5's close. With rows 1 to 5 open, closing row 5 and pressing add shows row 6 while
        // row 5 stays hidden and empty.
        close5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grade_name_5.setText("");min_mark_5.setText("");
                linear5.setVisibility(View.GONE);flag5 = false;
                if (flag5==false) {
                    add_grade.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    linear6.setVisibility(View.VISIBLE);
                                    flag6 = true;
                                    if (flag6) {
                                        getFlag6TrueData();
                                    }

                                }
                            });
                }
            }
        });
        // Row 6's close. The text is cleared before the row is hidden, so a hidden row adds
        // nothing to the submitted lists.
        close6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grade_name_6.setText("");min_mark_6.setText("");
                linear6.setVisibility(View.GONE);flag6 = false;
                if (flag6==false) {
                    add_grade.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    linear7.setVisibility(View.VISIBLE);
                                    flag7 = true;
                                    if (flag7) {
                                        getFlag7TrueData();
                                    }

                                }
                            });
                }
            }
        });
        // Row 7's close sets a listener that shows row 8 unconditionally and only then starts
        // checking row 8.
        close7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grade_name_7.setText("");min_mark_7.setText("");
                linear7.setVisibility(View.GONE);flag7 = false;
                if (flag7==false) {
                    add_grade.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    linear8.setVisibility(View.VISIBLE);
                                    flag8 = true;
                                    if (flag8) {
                                        getFlag8TrueData();
                                    }
                                }
                            });
                }
            }
        });
        // Row 8's close. Pressing add afterwards shows row 9 even if the normal chain had never
        // reached row 9.
        close8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grade_name_8.setText("");min_mark_8.setText("");
                linear8.setVisibility(View.GONE);flag8 = false;

                if (flag8==false) {
                    add_grade.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    linear9.setVisibility(View.VISIBLE);
                                    flag9 = true;
                                    if (flag9) {
                                        getFlag9TrueData();
                                    }

                                }
                            });
                }
            }
        });
        // Row 9's close hands the chain to row 10 through getFlag10TrueData. Once row 10 is
        // complete, further add clicks only show the limit toast.
        close9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grade_name_9.setText("");min_mark_9.setText("");
                linear9.setVisibility(View.GONE);flag9 = false;
                if (flag9==false) {
                    add_grade.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    linear10.setVisibility(View.VISIBLE);
                                    flag10 = true;
                                    if (flag10) {
                                        flag10 = true;
                                        getFlag10TrueData();
                                    }

                                }
                            });
                }
            }
        });
        // Closing the last row only clears and hides it. The add listener is left as it was, so
        // whatever the chain was doing carries on.
        close10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                grade_name_10.setText("");min_mark_10.setText("");
                linear10.setVisibility(View.GONE);

                                }
                            });


        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        // Back discards the form without sending anything and swaps GradingSystemFragement into
        // the frame container.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create new fragment and transaction
                Fragment newFragment = new GradingSystemFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                // Replace whatever is in the frame view with this fragment
                transaction.replace(R.id.frame, newFragment);
                // Commit the transaction
                transaction.commit();
            }
        });
        // The first listener: the first click goes to addLineraLayout to check the header. Every
        // later click goes to whichever listener the chain or a close icon has set since then.
        add_grade = (Button)view.findViewById(R.id.add_grade);
        add_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLineraLayout();

            }
        });
        // Submit does not depend on which rows are visible. InsertTestGradeApi reads all ten name
        // and mark fields, open or hidden.
        create_btn_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InsertTestGradeApi();

            }
        });

        return view;
    }
    /**
     * Sets the add listener for row 3. If the name or mark is empty, the click shows the error and
     * leaves this listener in place for another try. If the row is complete, row 4 opens and the
     * button passes to getFlag4TrueData.
     */
    private void getFlag3TrueData() {
        add_grade.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Only the exact empty string fails. A name of one space passes here and is also
                // kept by the filtering on submit.
                if (grade_name_3.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Grade Name is required");
                } else if (min_mark_3.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("MinMark is required");
                } else {
                    error.setVisibility(View.GONE);
                    linear4.setVisibility(View.VISIBLE);
                    flag4 = true;
                    if (flag4) {
                        getFlag4TrueData();
                    }
                }
            }
        });
    }
    /**
     * Checks row 4, then opens row 5. The name is tested before the mark, so when both are empty
     * only the name message appears.
     */
    private void getFlag4TrueData() {
        add_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (grade_name_4.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Grade Name is required");
                } else if (min_mark_4.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("MinMark is required");
                } else {
                    error.setVisibility(View.GONE);
                    linear5.setVisibility(View.VISIBLE);
                    flag5 = true;
                    if (flag5) {
                        getFlag5TrueData();
                    }
                }
            }
        });
    }
    /**
     * Checks row 5, then opens row 6. A failed click does not change the listener, so the user can
     * fix the row and press add again.
     */
    private void getFlag5TrueData() {
        add_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (grade_name_5.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Grade Name is required");
                } else if (min_mark_5.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("MinMark is required");
                } else {
                    error.setVisibility(View.GONE);
                    linear6.setVisibility(View.VISIBLE);
                    flag6 = true;
                    if (flag6) {
                        getFlag6TrueData();
                    }
                }
            }
        });
    }
    /**
     * Checks row 6, then opens row 7. The mark is only checked for being non-empty; its value is
     * not compared with max_marks or with other rows' marks.
     */
    private void getFlag6TrueData() {
        add_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (grade_name_6.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Grade Name is required");
                } else if (min_mark_6.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("MinMark is required");
                } else {
                    error.setVisibility(View.GONE);
                    linear7.setVisibility(View.VISIBLE);
                    flag7 = true;
                    if (flag7) {
                        getFlag7TrueData();
                    }
                }
            }
        });
    }
    /**
     * Checks row 7, then opens row 8 and passes the button to getFlag8TrueData. Each method in the
     * chain sets up only the next row's listener.
     */
    private void getFlag7TrueData() {
        add_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (grade_name_7.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Grade Name is required");
                } else if (min_mark_7.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("MinMark is required");
                } else {
                    error.setVisibility(View.GONE);
                    linear8.setVisibility(View.VISIBLE);
                    flag8 = true;
                    if (flag8) {
                        getFlag8TrueData();
                    }
                }
            }
        });
    }
    /**
     * Checks row 8, then opens row 9. The error line is hidden on success, so an old message from
     * an earlier row does not stay on screen.
     */
    private void getFlag8TrueData() {
        add_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (grade_name_8.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Grade Name is required");
                } else if (min_mark_8.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("MinMark is required");
                } else {
                    error.setVisibility(View.GONE);
                    linear9.setVisibility(View.VISIBLE);
                    flag9 = true;
                    if (flag9) {
                        getFlag9TrueData();
                    }
                }
            }
        });
    }
    /**
     * Checks row 9, then opens row 10, the last row this screen offers.
     */
    private void getFlag9TrueData() {
        add_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (grade_name_9.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Grade Name is required");
                } else if (min_mark_9.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("MinMark is required");
                } else {
                    error.setVisibility(View.GONE);
                    linear10.setVisibility(View.VISIBLE);
                    flag10 = true;
                    if (flag10) {
                        getFlag10TrueData();
                    }
                }
            }
        });
    }
    /**
     * End of the chain: checks row 10. Once it is complete, every further click only shows the
     * ten-grade limit toast, because this listener never replaces itself.
     */
    private void getFlag10TrueData() {
        add_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (grade_name_10.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Grade Name is required");
                } else if (min_mark_10.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("MinMark is required");
                } else {
                    error.setVisibility(View.GONE);
                    Toast.makeText(getActivity(),"You can not create more than 10 Grade",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * First step of the chain, run by the first add listener. It requires both header fields, then
     * opens row 1, hides NoData and sets a listener that checks row 1 and moves on to
     * getFlag2TrueData.
     */
    private void addLineraLayout() {
        // The system name is tested before the max mark, so with both empty only the name message
        // shows.
        if(grade_name.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Grading system name is required");
        }
        else if(max_marks.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Max Mark is required");
        }
        else {
            NoData.setVisibility(View.GONE);
            error.setVisibility(View.GONE);
            linear1.setVisibility(View.VISIBLE);
            flag1 = true;
            if (flag1) {
                // From here on the first listener is gone, so add clicks no longer check the
                // header. The header is checked again only on submit.
                add_grade.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (grade_name_1.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Grade Name is required");
                        } else if (min_mark_1.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("MinMark is required");
                        } else {
                            error.setVisibility(View.GONE);
                            linear2.setVisibility(View.VISIBLE);
                            flag2 = true;
                            if (flag2) {
                                getFlag2TrueData();
                            }
                        }
                    }
                });
            }
            else {
                linear2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Checks row 2. On success it shows row 3 and passes the button to getFlag3TrueData, so each
     * method in the chain sets up the one after it.
     */
    private void getFlag2TrueData() {
        add_grade.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (grade_name_2.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Grade Name is required");
                } else if (min_mark_2.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("MinMark is required");
                } else {
                    error.setVisibility(View.GONE);
                    linear3.setVisibility(View.VISIBLE);
                    flag3 = true;
                    if (flag3) {
                        getFlag3TrueData();
                    }

                }


            }
        });
    }

    /**
     * Gathers all ten rows, drops empty entries, joins the rest into comma lists and posts them
     * only if the name and mark counts match. The server reply decides whether the screen is left.
     */
    private void InsertTestGradeApi() {
        // The header check is repeated here because the submit button can be pressed without ever
        // using add.
        if(grade_name.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Grading system name is required");
        }
        else if(max_marks.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Max Mark is required");
        }
        else
        {
            //Start from empty lists on every submit
            grade_name_list.clear();
            min_marks_list.clear();
            level_status.clear();
            get_level.clear();
            //Convert EditText texts into String add store into Array
            //Grade Type Name
            grade_name_list.add(0,grade_name_1.getText().toString());
            grade_name_list.add(1,grade_name_2.getText().toString());
            grade_name_list.add(2,grade_name_3.getText().toString());
            grade_name_list.add(3,grade_name_4.getText().toString());
            grade_name_list.add(4,grade_name_5.getText().toString());
            grade_name_list.add(5,grade_name_6.getText().toString());
            grade_name_list.add(6,grade_name_7.getText().toString());
            grade_name_list.add(7,grade_name_8.getText().toString());
            grade_name_list.add(8,grade_name_9.getText().toString());
            grade_name_list.add(9,grade_name_10.getText().toString());
            //Remove null and empty values from grade_name_list
            grade_name_list.removeAll(Arrays.asList(null, ""));
            Log.e("grade_name_list",String.valueOf(grade_name_list));
            Log.e("GradeList",String.valueOf(grade_name_list));
            // With no names left, TextUtils.join yields an empty string.
            grade = TextUtils.join(",",grade_name_list);
            Log.e("grade",grade);
           //Min_marks
            min_marks_list.add(0,min_mark_1.getText().toString());
            min_marks_list.add(1,min_mark_2.getText().toString());
            min_marks_list.add(2,min_mark_3.getText().toString());
            min_marks_list.add(3,min_mark_4.getText().toString());
            min_marks_list.add(4,min_mark_5.getText().toString());
            min_marks_list.add(5,min_mark_6.getText().toString());
            min_marks_list.add(6,min_mark_7.getText().toString());
            min_marks_list.add(7,min_mark_8.getText().toString());
            min_marks_list.add(8,min_mark_9.getText().toString());
            min_marks_list.add(9,min_mark_10.getText().toString());
            //Remove null and empty values
            min_marks_list.removeAll(Arrays.asList(null, ""));
            Log.e("Min_mark_list",String.valueOf(min_marks_list));
            minMarks = TextUtils.join(",",min_marks_list);
            Log.e("minMarks",minMarks);
            //level_status
            //Level status are Boolean values true/false but here we use Strings value in the form "0" or "1".
            level_status.add(0,appController.getCheckedGrade1());
            level_status.add(1,appController.getCheckedgrade2());
            level_status.add(2,appController.getCheckedgrade3());
            level_status.add(3,appController.getCheckedgrade4());
            level_status.add(4,appController.getCheckedgrade5());
            level_status.add(5,appController.getCheckedgrade6());
            level_status.add(6,appController.getCheckedgrade7());
            level_status.add(7,appController.getCheckedgrade8());
            level_status.add(8,appController.getCheckedgrade9());
            level_status.add(9,appController.getCheckedgrade10());
            //Take one level status per entered grade name
            EditText[] grade_rows = {grade_name_1, grade_name_2, grade_name_3, grade_name_4, grade_name_5,
                    grade_name_6, grade_name_7, grade_name_8, grade_name_9, grade_name_10};
            // i walks rows 0 to 9 in step with grade_rows and keeps a row's switch value only when
            // its name is non-empty. Example: only rows 1 and 3 are named and the switches are
            // untouched, so get_level is [1, 0] and levelStatus is "1,0".
            for(int i=0; i<level_status.size(); i++) {
                if (grade_rows[i].getText().toString().equals("")) {
                    continue;
                }
                String get = level_status.get(i);
                get_level.add(get);
            }

            Log.e("get_level",String.valueOf(get_level));
            // Since the selection is by name, levelStatus always has as many entries as grade.
            levelStatus = TextUtils.join(",",get_level);
            Log.e("levelStatus",levelStatus+",");

            // Only the counts are compared, not which rows they came from, so a name in row 1 and
            // a mark only in row 2 give one of each and pass. A name in row 1 with no mark
            // anywhere gives sizes 1 and 0 and goes to the toast below.
            if(grade_name_list.size()==min_marks_list.size()) {
                //Insert Parameters in the Map
                params = new HashMap<>();
                // Missing login ids fall back to 0 and createdBy to an empty string, so the
                // request is still built without stored login data.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // gradeCatID is always "0" from this screen.
                params.put("gradeCatID", "0");
                params.put("gradingSysName", grade_name.getText().toString());
                // The header fields are sent as typed; the key spelling must match what the
                // service expects.
                params.put("maxinumMarks", max_marks.getText().toString());
                params.put("gradeName", grade);
                params.put("minimumMarks", minMarks);
                // points and level both carry the same comma list of switch values.
                params.put("points", levelStatus);
                params.put("level", levelStatus);
                params.put("chkStatus", "1");
                params.put("createdBy", sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                //post the grade data to the service
                PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            // Expects an object whose "ExamGradeInformation" array holds the
                            // result in its first element.
                            JSONObject obj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = obj.getJSONArray("ExamGradeInformation");
                            String status = jsonArray.getJSONObject(0).getString("StatusCode");
                            // StatusCode is compared as the string "200". On a match, the server
                            // message is shown and the form is replaced by GradingSystemFragement.
                            if (status.equals("200")) {
                                Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                GradingSystemFragement newFragment = new GradingSystemFragement();
                                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                transaction.replace(R.id.frame, newFragment);
                                transaction.commit();

                            } else if (jsonArray.getJSONObject(0).getString("DisplayMessage").equals("Please check the form data.Please try again.")) {
                                Toast.makeText(getActivity(), "All fields are required", Toast.LENGTH_SHORT).show();
                                NoData.setVisibility(View.GONE);
                                linear1.setVisibility(View.VISIBLE);
                            } else {
                                Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
                // Starts the post to the grade service endpoint through PostCallWSTask; the reply
                // reaches the listener above.
                task.execute("https://school-portal.example/services/TestGradeService.asmx/InsertUpdateGradeMasterData");
            }


            else
            {
                // Reached when the name and mark counts differ after filtering; nothing is sent.
                Toast.makeText(getActivity(),"All fields are required",Toast.LENGTH_SHORT).show();
            }

        }

    }

}
