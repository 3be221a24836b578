/*
 * Loads one saved grading scheme from the school web service into a fixed form of ten grade rows,
 * lets the user edit, reveal, clear and hide rows, and posts the edited scheme back. onCreateView
 * binds every widget, seeds the main status switch and the ten level switches together with their
 * "1"/"0" copies in AppController, starts the load request, and wires the Add and Update buttons.
 * The load callback splits the comma-joined server lists and calls the row setters from
 * setFirstData up to the loaded count. The Add button works as a chain: each getFlagNTrueData step
 * swaps in the listener for the next row. UpdateTestGradeApi rebuilds comma-joined name, mark and
 * level strings from the non-empty rows and sends them with ids read from shared preferences.
 */
package com.brireto.educationerp.Fragement.Academics.OnlineTest;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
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
import com.brireto.educationerp.helpers.FontAwesomeTextview;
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
 * Screen state lives in two places: the widgets themselves, and AppController, which holds a
 * "1"/"0" string for the main switch and for each of the ten level switches. Every switch listener
 * writes through to AppController, and UpdateTestGradeApi reads the level and status values back
 * from AppController rather than from the switches. Whenever code sets a switch, it also has to
 * call the matching AppController setter, or the two can disagree.
 */
public class UpdateGradeFragement extends Fragment {
    /**
     * Row N of the form is made of grade_name_N, min_mark_N, level_N, delete_gradeN,
     * delete_linearN and linearN, which share the same index N. grade_name and max_marks hold the
     * scheme-wide name and maximum marks, and they are sent as gradingSysName and maxinumMarks.
     */
    EditText grade_name, max_marks,grade_name_1,grade_name_2,grade_name_3,
            grade_name_4,grade_name_5,grade_name_6,grade_name_7,grade_name_8,grade_name_9,grade_name_10,min_mark_1,
            min_mark_2,min_mark_3,min_mark_4,min_mark_5,min_mark_6,min_mark_7,min_mark_8,min_mark_9,min_mark_10;
    Button add_grade;
    TextView error,NoData;
    /**
     * mainStatus supplies chkStatus in the update request through AppController. level_1 to
     * level_10 supply the entries of the level list for their own rows.
     */
    Switch mainStatus,level_1,level_2,level_3,level_4,level_5,level_6,level_7,level_8,level_9,level_10;
    FontAwesomeTextview delete_grade1,delete_grade2,delete_grade3,delete_grade4,delete_grade5,
            delete_grade6,delete_grade7,delete_grade8,delete_grade9,delete_grade10;
    LinearLayout linear1,linear2,linear3,linear4,linear5,linear6,linear7,linear8,
            linear9, linear10,backBtn,delete_linear1,delete_linear2,delete_linear3,delete_linear4,
            delete_linear5,delete_linear6,delete_linear7,
            delete_linear8,delete_linear9,delete_linear10,update_btn_grade;

    SharedPreferences sharedpreferences;
    /**
     * Rebuilt as a new map before each request, so the load and update calls never share leftover
     * keys.
     */
    Map<String, String> params;
    AppController appController;
    /**
     * The selected_ strings are the raw values from element 1 of the load response. The grade,
     * minimum-mark and level strings are comma-joined lists whose entries line up by position.
     * grade, minMarks and levelStatus are the comma-joined values that UpdateTestGradeApi builds
     * for the update request.
     */
    String selected_grading_name,selected_maxMarks,selected_grade_name,selected_minimum_marks,
            selected_level,selected_main_switchstatus,flagApi,levelStatus,grade,minMarks;
    /**
     * Number of grade names in the loaded scheme, found by splitting GRADENAME on commas. It is
     * only assigned in the load callback and stays 0 until a successful response arrives. The
     * first Add click branches on it.
     */
    int count;
    /**
     * Scratch lists that UpdateTestGradeApi rebuilds on every call. The name and mark lists hold
     * the ten rows' text with empty entries removed. level_status holds all ten AppController
     * level values by row index. get_level holds only the level values of rows whose name is
     * filled.
     */
    ArrayList<String> grade_name_list = new ArrayList<>();
    ArrayList<String> min_marks_list = new ArrayList<>();
    ArrayList<String> level_status = new ArrayList<>();
    ArrayList<String> linear_layout = new ArrayList<>();
    ArrayList<String> get_level = new ArrayList<>();
    /**
     * flag2 to flag10 record that the Add step for that row has been reached. Each one is set to
     * true just before it is tested, so the follow-up step call always runs.
     */
    boolean flag1= false,flag2 = false,flag3 = false,flag4 = false,flag5 = false,flag6 = false
            ,flag7 = false,flag8 = false,flag9 = false,flag10 = false;

    /**
     * Order of work: inflate the form, bind the widgets, seed the switch defaults, build and start
     * the load request, then install the Add and Update handlers. Every switch and its
     * AppController value are set before the load request is built, so the response callback
     * overwrites those defaults only for the rows it fills. Rows beyond the loaded count keep
     * level "1".
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_update_grade, container, false);
        // Both requests take their entity, branch and category ids from this private preferences
        // file. A missing int key falls back to 0.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object is cast to AppController, which gives this fragment its shared
        // switch-state storage. That storage is separate from the views that are inflated here.
        appController = (AppController) getActivity().getApplicationContext();
        grade_name = (EditText) view.findViewById(R.id.grade_name);
        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        // Back replaces the contents of R.id.frame with the grading-system list and adds nothing
        // to the back stack. Any edits not yet sent with Update are dropped along with this
        // fragment.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment=new GradingSystemFragement();
                FragmentManager fragmentManager=getFragmentManager();
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame,fragment);
                fragmentTransaction.commit();
            }
        });
        // Fonts
        final Typeface semibold=Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        // The three typefaces are final locals so the delete dialogs, which are built later inside
        // click handlers, can capture them. typeFace is the icon font applied to the ten delete
        // controls.
        final Typeface regular=Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        final Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        delete_grade1 = (FontAwesomeTextview) view.findViewById(R.id.delete_grade1);
        delete_grade1.setTypeface(typeFace);
        delete_grade2 = (FontAwesomeTextview) view.findViewById(R.id.delete_grade2);
        delete_grade2.setTypeface(typeFace);
        delete_grade3 = (FontAwesomeTextview) view.findViewById(R.id.delete_grade3);
        delete_grade3.setTypeface(typeFace);
        delete_grade4 = (FontAwesomeTextview) view.findViewById(R.id.delete_grade4);
        delete_grade4.setTypeface(typeFace);
        delete_grade5 = (FontAwesomeTextview) view.findViewById(R.id.delete_grade5);
        delete_grade5.setTypeface(typeFace);
        delete_grade6 = (FontAwesomeTextview) view.findViewById(R.id.delete_grade6);
        delete_grade6.setTypeface(typeFace);
        delete_grade7 = (FontAwesomeTextview) view.findViewById(R.id.delete_grade7);
        delete_grade7.setTypeface(typeFace);
        delete_grade8 = (FontAwesomeTextview) view.findViewById(R.id.delete_grade8);
        delete_grade8.setTypeface(typeFace);
        delete_grade9 = (FontAwesomeTextview) view.findViewById(R.id.delete_grade9);
        delete_grade9.setTypeface(typeFace);
        delete_grade10 = (FontAwesomeTextview) view.findViewById(R.id.delete_grade10);
        delete_grade10.setTypeface(typeFace);

        // Each delete_linearN wraps row N's delete control. The load callback hides all ten
        // wrappers together when the server's FLAG is disabled.
        delete_linear1 = (LinearLayout) view.findViewById(R.id.delete_linear1);
        delete_linear2 = (LinearLayout) view.findViewById(R.id.delete_linear2);
        delete_linear3 = (LinearLayout) view.findViewById(R.id.delete_linear3);
        delete_linear4 = (LinearLayout) view.findViewById(R.id.delete_linear4);
        delete_linear5 = (LinearLayout) view.findViewById(R.id.delete_linear5);
        delete_linear6 = (LinearLayout) view.findViewById(R.id.delete_linear6);
        delete_linear7 = (LinearLayout) view.findViewById(R.id.delete_linear7);
        delete_linear8 = (LinearLayout) view.findViewById(R.id.delete_linear8);
        delete_linear9 = (LinearLayout) view.findViewById(R.id.delete_linear9);
        delete_linear10 = (LinearLayout) view.findViewById(R.id.delete_linear10);
        // The main switch starts on, and AppController holds "1". setChecked runs before any
        // listener is attached, so no callback fires for this default; the explicit setter call is
        // what records it.
        mainStatus = (Switch) view.findViewById(R.id.status);
        mainStatus.setChecked(true);
        appController.setUpdateGradeMainStatuS("1");
        // Every toggle is mirrored into AppController as "1" or "0". Calling setChecked with the
        // state the switch already has does not raise another change, so this callback does not
        // call itself again.
        mainStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    mainStatus.setChecked(true);
                    appController.setUpdateGradeMainStatuS("1");
                } else {
                    mainStatus.setChecked(false);
                    appController.setUpdateGradeMainStatuS("0");
                }
            }
        });

        add_grade = (Button) view.findViewById(R.id.add_grade);
        max_marks = (EditText) view.findViewById(R.id.max_marks);
        // error is the single message line that all the Add validation steps share. Each step
        // either fills it with a message or hides it.
        error = (TextView) view.findViewById(R.id.error);
        NoData = (TextView) view.findViewById(R.id.textView2);
        linear1 = (LinearLayout) view.findViewById(R.id.linear1);
        linear2 = (LinearLayout) view.findViewById(R.id.linear2);
        linear3 = (LinearLayout) view.findViewById(R.id.linear3);
        linear4 = (LinearLayout) view.findViewById(R.id.linear4);
        linear5 = (LinearLayout) view.findViewById(R.id.linear5);
        linear6 = (LinearLayout) view.findViewById(R.id.linear6);
        linear7 = (LinearLayout) view.findViewById(R.id.linear7);
        linear8 = (LinearLayout) view.findViewById(R.id.linear8);
        linear9 = (LinearLayout) view.findViewById(R.id.linear9);
        linear10 = (LinearLayout) view.findViewById(R.id.linear10);
        // update_btn_grade is a LinearLayout used as the Update button. It and add_grade are shown
        // or hidden together according to the FLAG value in the load response.
        update_btn_grade = (LinearLayout) view.findViewById(R.id.update_btn_grade);
        grade_name_1 = (EditText) view.findViewById(R.id.grade_name_1);
        grade_name_2 = (EditText) view.findViewById(R.id.grade_name_2);
        grade_name_3 = (EditText) view.findViewById(R.id.grade_name_3);
        grade_name_4 = (EditText) view.findViewById(R.id.grade_name_4);
        grade_name_5 = (EditText) view.findViewById(R.id.grade_name_5);
        grade_name_6 = (EditText) view.findViewById(R.id.grade_name_6);
        grade_name_7 = (EditText) view.findViewById(R.id.grade_name_7);
        grade_name_8= (EditText) view.findViewById(R.id.grade_name_8);
        grade_name_9 = (EditText) view.findViewById(R.id.grade_name_9);
        grade_name_10 = (EditText) view.findViewById(R.id.grade_name_10);


        min_mark_1 = (EditText) view.findViewById(R.id.min_mark_1);
        min_mark_2 = (EditText) view.findViewById(R.id.min_mark_2);
        min_mark_3 = (EditText) view.findViewById(R.id.min_mark_3);
        min_mark_4 = (EditText) view.findViewById(R.id.min_mark_4);
        min_mark_5 = (EditText) view.findViewById(R.id.min_mark_5);
        min_mark_6 = (EditText) view.findViewById(R.id.min_mark_6);
        min_mark_7 = (EditText) view.findViewById(R.id.min_mark_7);
        min_mark_8= (EditText) view.findViewById(R.id.min_mark_8);
        min_mark_9 = (EditText) view.findViewById(R.id.min_mark_9);
        min_mark_10 = (EditText) view.findViewById(R.id.min_mark_10);

        level_1 = (Switch) view.findViewById(R.id.level_1);
        level_2 = (Switch) view.findViewById(R.id.level_2);
        level_3 = (Switch) view.findViewById(R.id.level_3);
        level_4 = (Switch) view.findViewById(R.id.level_4);
        level_5 = (Switch) view.findViewById(R.id.level_5);
        level_6 = (Switch) view.findViewById(R.id.level_6);
        level_7 = (Switch) view.findViewById(R.id.level_7);
        level_8 = (Switch) view.findViewById(R.id.level_8);
        level_9 = (Switch) view.findViewById(R.id.level_9);
        level_10 = (Switch) view.findViewById(R.id.level_10);

        linear_layout.add("linear1");
        linear_layout.add("linear2");
        linear_layout.add("linear3");
        linear_layout.add("linear4");
        linear_layout.add("linear5");
        linear_layout.add("linear6");
        linear_layout.add("linear7");
        linear_layout.add("linear8");
        linear_layout.add("linear9");
        linear_layout.add("linear10");
        Log.e("LinearLayout", String.valueOf(linear_layout));

            // Level
            appController.setUpdatedgrade5("1");
            // Each level switch starts checked, with AppController holding "1", and setChecked
            // runs before the listener is attached, so the default fires no callback. Row 5
            // happens to be set up first. The order among rows has no effect, because each switch
            // writes only its own AppController setter.
            level_5.setChecked(true);
            level_5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b == true) {
                        appController.setUpdatedgrade5("1");
                    } else {
                        appController.setUpdatedgrade5("0");
                    }
                }
            });
            // Row 1 follows the same default-then-listener pattern. Its listener also logs each
            // time the switch is turned on.
            appController.setUpdatedgrade1("1");
            level_1.setChecked(true);
            level_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b == true) {
                        Log.e("Pass", "Pass");
                        appController.setUpdatedgrade1("1");
                    } else {
                        appController.setUpdatedgrade1("0");
                    }
                }
            });
            appController.setUpdatedgrade2("1");
            level_2.setChecked(true);
            level_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b == true) {
                        appController.setUpdatedgrade2("1");
                    } else {
                        appController.setUpdatedgrade2("0");
                    }
                }
            });
            appController.setUpdatedgrade3("1");
            level_3.setChecked(true);
            level_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b == true) {
                        appController.setUpdatedgrade3("1");
                    } else {
                        appController.setUpdatedgrade3("0");
                    }
                }
            });
            appController.setUpdatedgrade4("1");
            level_4.setChecked(true);
            level_4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b == true) {
                        appController.setUpdatedgrade4("1");
                    } else {
                        appController.setUpdatedgrade4("0");
                    }
                }
            });
            appController.setUpdatedgrade6("1");
            level_6.setChecked(true);
            level_6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b == true) {
                        appController.setUpdatedgrade6("1");
                    } else {
                        appController.setUpdatedgrade6("0");
                    }
                }
            });
            appController.setUpdatedgrade7("1");
            level_7.setChecked(true);
            level_7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b == true) {
                        appController.setUpdatedgrade7("1");
                    } else {
                        appController.setUpdatedgrade7("0");
                    }
                }
            });
            appController.setUpdatedgrade8("1");
            level_8.setChecked(true);
            level_8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b == true) {
                        appController.setUpdatedgrade8("1");
                    } else {
                        appController.setUpdatedgrade8("0");
                    }
                }
            });
            appController.setUpdatedgrade9("1");
            level_9.setChecked(true);
            level_9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b == true) {
                        appController.setUpdatedgrade9("1");
                    } else {
                        appController.setUpdatedgrade9("0");
                    }
                }
            });
            // Row 10's default is replaced only by setTenData, which runs only when the loaded
            // scheme has ten grades. With fewer grades, row 10 keeps "1" in AppController, but
            // UpdateTestGradeApi reads that value only if row 10's name is filled.
            appController.setUpdatedgrade10("1");
            level_10.setChecked(true);
            level_10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b == true) {
                        appController.setUpdatedgrade10("1");
                    } else {
                        appController.setUpdatedgrade10("0");
                    }
                }
            });

        // Row 1's delete control uses the getDeletePopUp helper. Rows 2 to 10 build the same
        // dialog inline, and they differ only in which row they clear.
        delete_grade1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDeletePopUp();
            }
        });
        delete_grade2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Shows a confirmation dialog built from the delete_item_country layout. Only the
                // confirm button changes the form; the close icon and Cancel just dismiss the
                // dialog.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                LayoutInflater factory = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view1 = factory.inflate(R.layout.delete_item_country, null);

                builder1.setView(view1); //Setting the view of the builder to our custom view that we already inflated

                final AlertDialog dialog = builder1.create();
                dialog.show();

                ImageView imageView = (ImageView) view1.findViewById(R.id.closepopup);
                Button cancel = (Button) view1.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) view1.findViewById(R.id.okay_delete_item);

                // Font
                TextView title = view1.findViewById(R.id.title);
                TextView description = view1.findViewById(R.id.description);
                cancel.setTypeface(semibold);
                okay_delete_item.setTypeface(semibold);
                title.setTypeface(semibold);
                description.setTypeface(regular);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Cancel The Delete Item
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming clears row 2's name and mark and hides the row. Clearing the
                        // text is what drops the row from the next update request, because
                        // UpdateTestGradeApi filters rows by empty text, not by visibility. The
                        // row's level switch and its AppController value are left as they are.
                        grade_name_2.setText("");
                        min_mark_2.setText("");
                        linear2.setVisibility(View.GONE);
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "Row Deleted successfully", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        delete_grade3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Same dismiss-or-confirm dialog for row 3. Nothing is sent to the server here;
                // the change reaches the server only when Update is pressed.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                LayoutInflater factory = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view1 = factory.inflate(R.layout.delete_item_country, null);

                builder1.setView(view1); //Setting the view of the builder to our custom view that we already inflated

                final AlertDialog dialog = builder1.create();
                dialog.show();

                ImageView imageView = (ImageView) view1.findViewById(R.id.closepopup);
                Button cancel = (Button) view1.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) view1.findViewById(R.id.okay_delete_item);

                // Font
                TextView title = view1.findViewById(R.id.title);
                TextView description = view1.findViewById(R.id.description);
                cancel.setTypeface(semibold);
                okay_delete_item.setTypeface(semibold);
                title.setTypeface(semibold);
                description.setTypeface(regular);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Cancel The Delete Item
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: rows 1 to 4 are filled and row 3 is deleted. The next update
                        // sends three names (rows 1, 2 and 4) and the levels of level_1, level_2
                        // and level_4, so names and levels stay aligned by filled row.
                        grade_name_3.setText("");
                        min_mark_3.setText("");
                        linear3.setVisibility(View.GONE);
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "Row Deleted successfully", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        delete_grade4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Row 4 confirmation. The dialog's title, description and buttons use the Raleway
                // faces captured from onCreateView.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                LayoutInflater factory = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view1 = factory.inflate(R.layout.delete_item_country, null);

                builder1.setView(view1); //Setting the view of the builder to our custom view that we already inflated

                final AlertDialog dialog = builder1.create();
                dialog.show();

                ImageView imageView = (ImageView) view1.findViewById(R.id.closepopup);
                Button cancel = (Button) view1.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) view1.findViewById(R.id.okay_delete_item);

                // Font
                TextView title = view1.findViewById(R.id.title);
                TextView description = view1.findViewById(R.id.description);
                cancel.setTypeface(semibold);
                okay_delete_item.setTypeface(semibold);
                title.setTypeface(semibold);
                description.setTypeface(regular);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Cancel The Delete Item
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        grade_name_4.setText("");
                        min_mark_4.setText("");
                        // Hiding a row does not change count or the Add button's current listener.
                        // The next Add click therefore still acts on the row that the chain is
                        // already waiting for.
                        linear4.setVisibility(View.GONE);
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "Row Deleted successfully", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        delete_grade5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Row 5 confirmation. Each click creates a new dialog, and the confirm handler
                // closes only the dialog from that click.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                LayoutInflater factory = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view1 = factory.inflate(R.layout.delete_item_country, null);

                builder1.setView(view1); //Setting the view of the builder to our custom view that we already inflated

                final AlertDialog dialog = builder1.create();
                dialog.show();

                ImageView imageView = (ImageView) view1.findViewById(R.id.closepopup);
                Button cancel = (Button) view1.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) view1.findViewById(R.id.okay_delete_item);

                // Font
                TextView title = view1.findViewById(R.id.title);
                TextView description = view1.findViewById(R.id.description);
                cancel.setTypeface(semibold);
                okay_delete_item.setTypeface(semibold);
                title.setTypeface(semibold);
                description.setTypeface(regular);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Cancel The Delete Item
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing row 5 removes its entries from the comma-joined strings. For
                        // example, names A,B,C,D,E become A,B,C,D on the next update.
                        grade_name_5.setText("");
                        min_mark_5.setText("");
                        linear5.setVisibility(View.GONE);
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "Row Deleted successfully", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        delete_grade6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Row 6 confirmation, with the same close, Cancel and confirm handling as the
                // other rows.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                LayoutInflater factory = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view1 = factory.inflate(R.layout.delete_item_country, null);

                builder1.setView(view1); //Setting the view of the builder to our custom view that we already inflated

                final AlertDialog dialog = builder1.create();
                dialog.show();

                ImageView imageView = (ImageView) view1.findViewById(R.id.closepopup);
                Button cancel = (Button) view1.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) view1.findViewById(R.id.okay_delete_item);

                // Font
                TextView title = view1.findViewById(R.id.title);
                TextView description = view1.findViewById(R.id.description);
                cancel.setTypeface(semibold);
                okay_delete_item.setTypeface(semibold);
                title.setTypeface(semibold);
                description.setTypeface(regular);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Cancel The Delete Item
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only row 6's widgets change. The row shows again when an Add step sets
                        // linear6 back to VISIBLE, and at that point its fields are empty.
                        grade_name_6.setText("");
                        min_mark_6.setText("");
                        linear6.setVisibility(View.GONE);
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "Row Deleted successfully", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        delete_grade7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Row 7 confirmation dialog.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                LayoutInflater factory = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view1 = factory.inflate(R.layout.delete_item_country, null);

                builder1.setView(view1); //Setting the view of the builder to our custom view that we already inflated

                final AlertDialog dialog = builder1.create();
                dialog.show();

                ImageView imageView = (ImageView) view1.findViewById(R.id.closepopup);
                Button cancel = (Button) view1.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) view1.findViewById(R.id.okay_delete_item);

                // Font
                TextView title = view1.findViewById(R.id.title);
                TextView description = view1.findViewById(R.id.description);
                cancel.setTypeface(semibold);
                okay_delete_item.setTypeface(semibold);
                title.setTypeface(semibold);
                description.setTypeface(regular);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Cancel The Delete Item
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing row 7 also takes its level out of the level list, because
                        // levels are chosen by the same empty-name test as names.
                        grade_name_7.setText("");
                        min_mark_7.setText("");
                        linear7.setVisibility(View.GONE);
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "Row Deleted successfully", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        delete_grade8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Row 8 confirmation dialog.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                LayoutInflater factory = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view1 = factory.inflate(R.layout.delete_item_country, null);

                builder1.setView(view1); //Setting the view of the builder to our custom view that we already inflated

                final AlertDialog dialog = builder1.create();
                dialog.show();

                ImageView imageView = (ImageView) view1.findViewById(R.id.closepopup);
                Button cancel = (Button) view1.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) view1.findViewById(R.id.okay_delete_item);

                // Font
                TextView title = view1.findViewById(R.id.title);
                TextView description = view1.findViewById(R.id.description);
                cancel.setTypeface(semibold);
                okay_delete_item.setTypeface(semibold);
                title.setTypeface(semibold);
                description.setTypeface(regular);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Cancel The Delete Item
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After this, row 8 is left out of the update whatever state level_8 is
                        // in, since the row's name is now empty.
                        grade_name_8.setText("");
                        min_mark_8.setText("");
                        linear8.setVisibility(View.GONE);
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "Row Deleted successfully", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        delete_grade9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Row 9 confirmation dialog.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                LayoutInflater factory = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view1 = factory.inflate(R.layout.delete_item_country, null);

                builder1.setView(view1); //Setting the view of the builder to our custom view that we already inflated

                final AlertDialog dialog = builder1.create();
                dialog.show();

                ImageView imageView = (ImageView) view1.findViewById(R.id.closepopup);
                Button cancel = (Button) view1.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) view1.findViewById(R.id.okay_delete_item);

                // Font
                TextView title = view1.findViewById(R.id.title);
                TextView description = view1.findViewById(R.id.description);
                cancel.setTypeface(semibold);
                okay_delete_item.setTypeface(semibold);
                title.setTypeface(semibold);
                description.setTypeface(regular);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Cancel The Delete Item
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: in a ten-row scheme, deleting row 9 makes the update send nine
                        // names, nine marks and nine levels.
                        grade_name_9.setText("");
                        min_mark_9.setText("");
                        linear9.setVisibility(View.GONE);
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "Row Deleted successfully", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        delete_grade10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Row 10 confirmation dialog, for the last row of the form.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                LayoutInflater factory = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view1 = factory.inflate(R.layout.delete_item_country, null);

                builder1.setView(view1); //Setting the view of the builder to our custom view that we already inflated

                final AlertDialog dialog = builder1.create();
                dialog.show();

                ImageView imageView = (ImageView) view1.findViewById(R.id.closepopup);
                Button cancel = (Button) view1.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) view1.findViewById(R.id.okay_delete_item);

                // Font
                TextView title = view1.findViewById(R.id.title);
                TextView description = view1.findViewById(R.id.description);
                cancel.setTypeface(semibold);
                okay_delete_item.setTypeface(semibold);
                title.setTypeface(semibold);
                description.setTypeface(regular);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Cancel The Delete Item
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing row 10 removes it from all three lists, even though level_10
                        // and its AppController value keep their last state.
                        grade_name_10.setText("");
                        min_mark_10.setText("");
                        linear10.setVisibility(View.GONE);
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "Row Deleted successfully", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // The load request sends the entity and branch ids as decimal strings, plus the grading
        // category id under gradeCatID. Example: an entity id stored as the int 3 goes out as "3",
        // and a missing key goes out as "0".
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("gradeCatID",sharedpreferences.getString("edit_grade_id",""));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                // Expects a JSON object with an ExamGradeInformation array: element 0 holds
                // StatusCode and DisplayMessage, and element 1 holds the scheme. A parse error or
                // missing key jumps to the catch below, which only prints the stack trace and
                // leaves the form with its defaults.
                try {
                    JSONObject jobjMaster = new JSONObject(result);
                    JSONArray jarrayExamGradeInformation = jobjMaster.getJSONArray("ExamGradeInformation");
                    JSONObject OBJStatus_StatusArray = jarrayExamGradeInformation.getJSONObject(0);
                    // check Response StatusCode
                    String jstring_StatusCodeMain = OBJStatus_StatusArray.getString("StatusCode");
                    if (jstring_StatusCodeMain.equals("200")) {
                        // GRADENAME, MINIMUMMARKS and LEVEL are comma-joined lists read by
                        // position, so the Nth entry of each belongs to row N.
                        selected_grading_name = jarrayExamGradeInformation.getJSONObject(1).getString("GRADINGNAME");
                        selected_maxMarks = jarrayExamGradeInformation.getJSONObject(1).getString("MAXIMUMMARKS");
                        selected_grade_name = jarrayExamGradeInformation.getJSONObject(1).getString("GRADENAME");
                        selected_minimum_marks = jarrayExamGradeInformation.getJSONObject(1).getString("MINIMUMMARKS");
                        selected_level = jarrayExamGradeInformation.getJSONObject(1).getString("LEVEL");
                        selected_main_switchstatus = jarrayExamGradeInformation.getJSONObject(1).getString("STATUS");
                        flagApi = jarrayExamGradeInformation.getJSONObject(1).getString("FLAG");

                        // FLAG picks the edit mode. The value visible shows Add and Update. The
                        // value disabled hides both buttons and all ten delete wrappers, so rows
                        // cannot be added, deleted or saved from this screen. Any other value
                        // leaves these widgets as laid out.
                        if (flagApi.equals("visible")) {
                            add_grade.setVisibility(View.VISIBLE);
                            update_btn_grade.setVisibility(View.VISIBLE);
                        }
                        if (flagApi.equals("disabled")) {
                            add_grade.setVisibility(View.GONE);
                            update_btn_grade.setVisibility(View.GONE);
                            delete_linear1.setVisibility(View.GONE);
                            delete_linear2.setVisibility(View.GONE);
                            delete_linear3.setVisibility(View.GONE);
                            delete_linear4.setVisibility(View.GONE);
                            delete_linear5.setVisibility(View.GONE);
                            delete_linear6.setVisibility(View.GONE);
                            delete_linear7.setVisibility(View.GONE);
                            delete_linear8.setVisibility(View.GONE);
                            delete_linear9.setVisibility(View.GONE);
                            delete_linear10.setVisibility(View.GONE);
                        }

                        // Main Switch
                        if (selected_main_switchstatus.equals("true")) {
                            mainStatus.setChecked(true);
                            appController.setUpdateGradeMainStatuS("1");
                        }
                        if (selected_main_switchstatus.equals("false")) {
                            mainStatus.setChecked(false);
                            appController.setUpdateGradeMainStatuS("0");
                        }
                        // Splits
                        String[] gradename_array = selected_grade_name.split(",");
                        count = gradename_array.length;
                        Log.e("count", String.valueOf(count));

                        // Fills rows 1 to count in order, and each setter re-splits the strings on
                        // its own. Example: count 3 calls setFirstData, setSecondData and
                        // setThirdData, and rows 4 to 10 stay as laid out. A count above 10
                        // matches no branch, so no rows are filled.
                        if (count == 1) {
                            setFirstData();
                        }
                        if (count == 2) {
                            setFirstData();
                            setSecondData();
                        }
                        if (count == 3) {
                            setFirstData();
                            setSecondData();
                            setThirdData();
                        }
                        if (count == 4) {
                            setFirstData();
                            setSecondData();
                            setThirdData();
                            setForthData();
                        }
                        if (count == 5) {
                            setFirstData();
                            setSecondData();
                            setThirdData();
                            setForthData();
                            setFiftData();
                        }
                        if (count == 6) {
                            setFirstData();
                            setSecondData();
                            setThirdData();
                            setForthData();
                            setFiftData();
                            setSixData();
                        }
                        if (count == 7) {
                            setFirstData();
                            setSecondData();
                            setThirdData();
                            setForthData();
                            setFiftData();
                            setSixData();
                            setSeventhData();
                        }
                        if (count == 8) {
                            setFirstData();
                            setSecondData();
                            setThirdData();
                            setForthData();
                            setFiftData();
                            setSixData();
                            setSeventhData();
                            setEightData();
                        }
                        if (count == 9) {
                            setFirstData();
                            setSecondData();
                            setThirdData();
                            setForthData();
                            setFiftData();
                            setSixData();
                            setSeventhData();
                            setEightData();
                            setNineData();
                        }
                        if (count == 10) {
                            setFirstData();
                            setSecondData();
                            setThirdData();
                            setForthData();
                            setFiftData();
                            setSixData();
                            setSeventhData();
                            setEightData();
                            setNineData();
                            setTenData();
                        }
                        // The scheme name and maximum marks are written after the rows. If a row
                        // setter throws, these two fields stay unset.
                        grade_name.setText(selected_grading_name);
                        max_marks.setText(selected_maxMarks);

                    } else {
                        // On a non-200 status, the server's DisplayMessage is shown and the form
                        // keeps its defaults. count stays 0, so the Add button does nothing.
                        String jstring_DisplayMessage = OBJStatus_StatusArray.getString("DisplayMessage");
                        Toast.makeText(getActivity(), jstring_DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/TestGradeService.asmx/GetExamGradeCategoryById");

        // The first Add click branches on count. It reveals the row just after the last loaded one
        // without validating anything, then hands the button to that row's validation step.
        // Example: count 2 shows row 3 and calls getFlag3TrueData, which replaces this listener,
        // so every later click checks row 3 before revealing row 4. Count 10 only shows a toast,
        // and count 0 does nothing.
        add_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(count == 1) {
                    linear2.setVisibility(View.VISIBLE);
                    flag2 = true;
                    if(flag2){
                        getFlag2TrueData();
                    }
                }
                if(count == 2) {
                    linear3.setVisibility(View.VISIBLE);
                    flag3 = true;
                    if(flag3){
                        getFlag3TrueData();
                    }

                }
                if(count == 3) {
                    linear4.setVisibility(View.VISIBLE);
                    flag4 = true;
                    if(flag4){
                        getFlag4TrueData();
                    }

                }
                if(count == 4) {
                    linear5.setVisibility(View.VISIBLE);
                    flag5 = true;
                    if(flag5){
                        getFlag5TrueData();
                    }

                }
                if(count == 5) {
                    linear6.setVisibility(View.VISIBLE);
                    flag6 = true;
                    if(flag6){
                        getFlag6TrueData();
                    }
                }

                if(count == 6) {
                    linear7.setVisibility(View.VISIBLE);
                    flag7 = true;
                    if(flag7){
                        getFlag7TrueData();
                    }

                }

                if(count == 7) {
                    linear8.setVisibility(View.VISIBLE);
                    flag8 = true;
                    if(flag8){
                        getFlag8TrueData();
                    }

                }

                if(count == 8) {
                    linear9.setVisibility(View.VISIBLE);
                    flag9 = true;
                    if(flag9){
                        getFlag9TrueData();
                    }

                }

                if(count == 9) {
                    linear10.setVisibility(View.VISIBLE);
                    flag10 = true;
                    if(flag10){
                        getFlag10TrueData();
                    }

                }

                if(count == 10) {
                    Toast.makeText(getActivity(), "You can add more then 10 grades", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Update does all its work in UpdateTestGradeApi. That method reads the current text of
        // all ten rows, whether or not they are visible.
        update_btn_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateTestGradeApi();
            }
        });

        return view;
    }

    /**
     * Confirmation dialog for row 1, with the same flow the inline handlers use for rows 2 to 10.
     * It loads its own Raleway faces because onCreateView's typeface locals are out of scope here.
     */
    private void getDeletePopUp() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
        LayoutInflater factory = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view1 = factory.inflate(R.layout.delete_item_country, null);

        builder1.setView(view1); //Setting the view of the builder to our custom view that we already inflated

        final AlertDialog dialog = builder1.create();
        dialog.show();

        ImageView imageView = (ImageView) view1.findViewById(R.id.closepopup);
        Button cancel = (Button) view1.findViewById(R.id.cancel);
        Button okay_delete_item = (Button) view1.findViewById(R.id.okay_delete_item);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
         Typeface semibold=Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        final Typeface regular=Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
         TextView title = view1.findViewById(R.id.title);
        TextView description = view1.findViewById(R.id.description);
        title.setTypeface(semibold);
        description.setTypeface(regular);

        cancel.setTypeface(semibold);
        okay_delete_item.setTypeface(semibold);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okay_delete_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Confirming empties row 1 and hides it. If rows 2 and 3 are still filled, the
                // next update sends their values as the first two entries of each list.
                grade_name_1.setText("");
                min_mark_1.setText("");
                linear1.setVisibility(View.GONE);

                dialog.dismiss();
                Toast.makeText(getActivity(), "Row Deleted successfully", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the update request from the form and posts it. Names and marks are collected from all
     * ten rows, emptied entries are removed, and each list is joined with commas. The levels of
     * rows with a non-empty name are joined the same way. The request is sent only when the name
     * and mark lists end up the same length; otherwise the required-fields toast is shown and
     * nothing is sent.
     */
    private void UpdateTestGradeApi() {
        // Start from empty lists on every update attempt
        grade_name_list.clear();
        min_marks_list.clear();
        level_status.clear();
        get_level.clear();

        // Rows are added in row order, so after filtering, the joined string keeps the on-screen
        // order of the filled rows.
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

        // removeAll with a list of "" and null drops every empty entry, not just the first.
        // Example: names A, empty, C followed by seven empties leave [A, C], and grade becomes
        // A,C.
        grade_name_list.removeAll(Arrays.asList("", null));
        Log.e("GradeList", String.valueOf(grade_name_list));
        grade = TextUtils.join(",", grade_name_list);
        Log.e("grade", grade);

        // Min_marks_list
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

        // Marks are filtered separately from names, so the two lists can differ in length.
        // Example: names A and B with marks 90 and empty give lists of 2 and 1, and the size check
        // below blocks the request.
        min_marks_list.removeAll(Arrays.asList("", null));
        Log.e("Min_mark_list", String.valueOf(min_marks_list));
        minMarks = TextUtils.join(",", min_marks_list);
        Log.e("minMarks", minMarks);

        // Level status
        level_status.add(0,appController.getUpdatedgrade1());
        // level_status holds all ten AppController values by row index, including hidden and empty
        // rows. That way index i can be looked up for row i+1 in the loop below.
        level_status.add(1,appController.getUpdatedgrade2());
        level_status.add(2,appController.getUpdatedgrade3());
        level_status.add(3,appController.getUpdatedgrade4());
        level_status.add(4,appController.getUpdatedgrade5());
        level_status.add(5,appController.getUpdatedgrade6());
        level_status.add(6,appController.getUpdatedgrade7());
        level_status.add(7,appController.getUpdatedgrade8());
        level_status.add(8,appController.getUpdatedgrade9());
        level_status.add(9,appController.getUpdatedgrade10());


        // get level
        EditText[] grade_rows = {grade_name_1, grade_name_2, grade_name_3, grade_name_4, grade_name_5,
                grade_name_6, grade_name_7, grade_name_8, grade_name_9, grade_name_10};
        // Picks the level of each row whose name is filled, using the same empty-text test as the
        // name filter, so levelStatus has one entry for each entry of grade. Example: names filled
        // in rows 1, 2 and 4 with row levels 1, 0, 1, 1 give levelStatus 1,0,1.
        for (int i = 0; i < grade_rows.length; i++) {
            if (!grade_rows[i].getText().toString().equals("")) {
                String level_names = level_status.get(i);
                get_level.add(level_names);
            }
        }
        Log.e("get_level", String.valueOf(get_level));
        levelStatus = TextUtils.join(",", get_level);
        Log.e("levelStatus", levelStatus+",");

        // Sends only when filled names and filled marks are equally many. Example: 3 names with 2
        // marks goes to the else branch and shows the required-fields toast.
        if ( grade_name_list.size() == min_marks_list.size()) {

            // The update uses the same identifiers as the load, plus the form values. points is
            // always sent as 0, and chkStatus is the main switch state kept in AppController.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("gradeCatID",sharedpreferences.getString("edit_grade_id",""));
            params.put("gradingSysName",grade_name.getText().toString());
            params.put("maxinumMarks", max_marks.getText().toString());
            params.put("gradeName", grade);
            params.put("minimumMarks", minMarks);
            params.put("points", "0");
            params.put("level",levelStatus);
            params.put("chkStatus", appController.getUpdateGradeMainStatuS());
            params.put("createdBy", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    // Same response layout as the load: element 0 holds StatusCode and
                    // DisplayMessage. On 200, the message is shown and the fragment returns to the
                    // grading-system list. A parse error is only printed, and the form stays open.
                    try {
                        JSONObject jobjMaster = new JSONObject(result);
                        JSONArray jarrayExamGradeInformation = jobjMaster.getJSONArray("ExamGradeInformation");
                        JSONObject OBJStatus_StatusArray = jarrayExamGradeInformation.getJSONObject(0);
                        // check Response StatusCode
                        String jstring_StatusCodeMain = OBJStatus_StatusArray.getString("StatusCode");
                        if (jstring_StatusCodeMain.equals("200")) {
                            String DisplayMessage = jarrayExamGradeInformation.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(),DisplayMessage, Toast.LENGTH_SHORT).show();
                            Fragment fragment=new GradingSystemFragement();
                            FragmentManager fragmentManager=getFragmentManager();
                            FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frame,fragment);
                            fragmentTransaction.commit();
                        } else {
                                String DisplayMessage = jarrayExamGradeInformation.getJSONObject(0).getString("DisplayMessage");
                                // This one server message is replaced with a shorter
                                // required-fields text. Any other failure message is shown exactly
                                // as sent.
                                if(DisplayMessage.equals("Please check the form data.Please try again.")){
                                    Toast.makeText(getActivity(), "All fields are required", Toast.LENGTH_SHORT).show();
                                }else{
                                    Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-erp.example/services/TestGradeService.asmx/InsertUpdateGradeMasterData");
        }
        else{
            Toast.makeText(getActivity(), "All fields are required", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Step for row 2: replaces the Add listener so the next click validates row 2. An empty name
     * or mark shows the matching message in error and keeps this listener, so the user can retry.
     * When both are filled, row 3 is revealed and getFlag3TrueData takes over the button.
     */
    private void getFlag2TrueData() {
        add_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String grade1 = grade_name_2.getText().toString();
                // The name is checked before the mark, so when both are empty only the name
                // message shows.
                if (grade1.equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Grade Name is required");
                } else {
                    String min1 = min_mark_2.getText().toString();
                    if (min1.equals("")) {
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
            }
        });
    }

    /**
     * Step for row 3, reached from the row 2 step or directly when count is 2. Example: name B+
     * with an empty mark shows MinMark is required. Filling in the mark and clicking again hides
     * error, shows row 4 and installs the row 4 step.
     */
    private void getFlag3TrueData() {
        add_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String grade2 = grade_name_3.getText().toString();
                if (grade2.equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Grade Name is required");
                } else {
                    String min2 = min_mark_3.getText().toString();
                    if (min2.equals("")) {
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
            }
        });
    }

    /**
     * Step for row 4, reached from the row 3 step or directly from the first Add click when count
     * is 3.
     */
    private void getFlag4TrueData() {
        add_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String grade3 = grade_name_4.getText().toString();
                if (grade3.equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Grade Name is required");
                } else {
                    String min3 = min_mark_4.getText().toString();
                    if (min3.equals("")) {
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
            }
        });
    }

    /**
     * Step for row 5. The test compares with the empty string, so a field holding only a space
     * counts as filled.
     */
    private void getFlag5TrueData() {

        add_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String grade4 = grade_name_5.getText().toString();
                if (grade4.equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Grade Name is required");
                } else {
                    String min4 = min_mark_5.getText().toString();
                    if (min4.equals("")) {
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
            }
        });
    }

    /**
     * Step for row 6. All steps share the error line, so any later failed step shows it again
     * after a success has hidden it.
     */
    private void getFlag6TrueData() {

        add_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String grade5 = grade_name_6.getText().toString();
                if (grade5.equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Grade Name is required");
                } else {
                    String min5 = min_mark_6.getText().toString();
                    if (min5.equals("")) {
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
            }
        });
    }

    /**
     * Step for row 7, entered directly when count is 6.
     */
    private void getFlag7TrueData() {

        add_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String grade6 = grade_name_7.getText().toString();
                if (grade6.equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Grade Name is required");
                } else {
                    String min6 = min_mark_7.getText().toString();
                    if (min6.equals("")) {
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
            }
        });
    }

    /**
     * Step for row 8, entered directly when count is 7. Success shows row 9 and installs the row 9
     * step.
     */
    private void getFlag8TrueData() {

        add_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String grade7 = grade_name_8.getText().toString();
                if (grade7.equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Grade Name is required");
                } else {
                    String min7 = min_mark_8.getText().toString();
                    if (min7.equals("")) {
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
            }
        });
    }

    /**
     * Step for row 9. Success reveals row 10, the last row of the form.
     */
    private void getFlag9TrueData() {

        add_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String grade8 = grade_name_9.getText().toString();
                if (grade8.equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Grade Name is required");
                } else {
                    String min8 = min_mark_9.getText().toString();
                    if (min8.equals("")) {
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
            }
        });
    }

    /**
     * Final step. No row follows, so passing validation only hides error and shows the ten-grade
     * limit toast. The listener stays on this step for every later click.
     */
    private void getFlag10TrueData() {

        add_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String grade8 = grade_name_10.getText().toString();
                if (grade8.equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Grade Name is required");
                } else {
                    String min8 = min_mark_10.getText().toString();
                    if (min8.equals("")) {
                        error.setVisibility(View.VISIBLE);
                        error.setText("MinMark is required");
                    } else {
                        error.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "You can not create more than 10 Grade", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    /**
     * Fills row 10 from index 9 of the three comma-joined strings and shows the row. It runs only
     * when count is 10, so the name array has an index 9. The mark and level strings must also
     * have ten entries, or the index throws into the load callback's catch.
     */
    private void setTenData() {
        linear10.setVisibility(View.VISIBLE);
        String[] gradeName = selected_grade_name.split(",");
        String grade10 = gradeName[9];

        String[] minimumMarks = selected_minimum_marks.split(",");
        String minMm = minimumMarks[9];

        String[] level = selected_level.split(",");
        String level10 = level[9];
        // Only the exact text 1 turns the switch on; any other entry, such as 0, turns it off.
        // AppController is set explicitly because setChecked fires the existing listener only when
        // the state actually changes.
        if (level10.equals("1")) {
            level_10.setChecked(true);
            appController.setUpdatedgrade10("1");
        }else{
            level_10.setChecked(false);
            appController.setUpdatedgrade10("0");
        }
        // Replaces the listener attached in onCreateView with one that mirrors the switch in the
        // same way, so AppController keeps tracking it.
        level_10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    appController.setUpdatedgrade10("1");
                } else {
                    appController.setUpdatedgrade10("0");
                }
            }
        });

        grade_name_10.setText(grade10);
        min_mark_10.setText(minMm);

    }

    private void setNineData() {
        linear9.setVisibility(View.VISIBLE);
        String[] gradeName = selected_grade_name.split(",");
        String grade9 = gradeName[8];

        String[] minimumMarks = selected_minimum_marks.split(",");
        String minMm = minimumMarks[8];

        String[] level = selected_level.split(",");
        String level9 = level[8];
        if (level9.equals("1")) {
            level_9.setChecked(true);
            appController.setUpdatedgrade9("1");
        }else{
            level_9.setChecked(false);
            appController.setUpdatedgrade9("0");
        }

        level_9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    appController.setUpdatedgrade9("1");
                } else {
                    appController.setUpdatedgrade9("0");
                }
            }
        });

        grade_name_9.setText(grade9);
        min_mark_9.setText(minMm);

    }

    /**
     * Fills row 8 from index 7; runs for counts 8 to 10.
     */
    private void setEightData() {
        linear8.setVisibility(View.VISIBLE);
        String[] gradeName = selected_grade_name.split(",");
        String grade8 = gradeName[7];

        String[] minimumMarks = selected_minimum_marks.split(",");
        String minMm = minimumMarks[7];

        String[] level = selected_level.split(",");
        String level8 = level[7];
        // Example: LEVEL 1,1,1,1,1,1,1,0 gives 0 at index 7, so level_8 is unchecked and
        // AppController holds 0 for row 8.
        if (level8.equals("1")) {
            level_8.setChecked(true);
            appController.setUpdatedgrade8("1");
        }else{
            level_8.setChecked(false);
            appController.setUpdatedgrade8("0");
        }

            level_8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b == true) {
                        appController.setUpdatedgrade8("1");
                    } else {
                        appController.setUpdatedgrade8("0");
                    }
                }
            });

        grade_name_8.setText(grade8);
        min_mark_8.setText(minMm);

    }

    /**
     * Fills row 7 from index 6; runs for counts 7 to 10. Example: MINIMUMMARKS
     * 90,80,70,60,50,40,33 puts 33 into min_mark_7.
     */
    private void setSeventhData() {
        linear7.setVisibility(View.VISIBLE);
        String[] gradeName = selected_grade_name.split(",");
        String grade7 = gradeName[6];

        String[] minimumMarks = selected_minimum_marks.split(",");
        String minMm = minimumMarks[6];

        String[] level = selected_level.split(",");
        String level7 = level[6];
        if (level7.equals("1")) {
            level_7.setChecked(true);
            appController.setUpdatedgrade7("1");
        }else{
            level_7.setChecked(false);
            appController.setUpdatedgrade7("0");

        }
        level_7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    appController.setUpdatedgrade7("1");
                } else {
                    appController.setUpdatedgrade7("0");
                }
            }
        });

        grade_name_7.setText(grade7);
        min_mark_7.setText(minMm);

    }

    /**
     * Fills row 6 from index 5; runs for counts 6 to 10. Each call splits the three strings again
     * rather than sharing arrays with the other setters.
     */
    private void setSixData() {
        linear6.setVisibility(View.VISIBLE);
        String[] gradeName = selected_grade_name.split(",");
        String grade6 = gradeName[5];

        String[] minimumMarks = selected_minimum_marks.split(",");
        String minMm = minimumMarks[5];

        String[] level = selected_level.split(",");
        String level6 = level[5];
        if (level6.equals("1")) {
            level_6.setChecked(true);
            appController.setUpdatedgrade6("1");
        }else{
            level_6.setChecked(false);
            appController.setUpdatedgrade6("0");
        }

        level_6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    appController.setUpdatedgrade6("1");
                } else {
                    appController.setUpdatedgrade6("0");
                }
            }
        });

        grade_name_6.setText(grade6);
        min_mark_6.setText(minMm);

    }

    /**
     * Fills row 5 from index 4; runs for counts 5 to 10. Here the default listener set up first in
     * onCreateView is replaced.
     */
    private void setFiftData() {
        linear5.setVisibility(View.VISIBLE);
        String[] gradeName = selected_grade_name.split(",");
        String grade5 = gradeName[4];

        String[] minimumMarks = selected_minimum_marks.split(",");
        String minMm = minimumMarks[4];

        String[] level = selected_level.split(",");
        String level5 = level[4];
        if (level5.equals("1")) {
            level_5.setChecked(true);
            appController.setUpdatedgrade5("1");
        }else{
            level_5.setChecked(false);
            appController.setUpdatedgrade5("0");
        }

        level_5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    appController.setUpdatedgrade5("1");
                } else {
                    appController.setUpdatedgrade5("0");
                }
            }
        });

        grade_name_5.setText(grade5);
        min_mark_5.setText(minMm);

    }

    /**
     * Fills row 4 from index 3; runs for counts 4 to 10.
     */
    private void setForthData() {
        linear4.setVisibility(View.VISIBLE);
        String[] gradeName = selected_grade_name.split(",");
        String grade4 = gradeName[3];

        String[] minimumMarks = selected_minimum_marks.split(",");
        String minMm = minimumMarks[3];

        String[] level = selected_level.split(",");
        String level4 = level[3];
        if (level4.equals("1")) {
            level_4.setChecked(true);
            appController.setUpdatedgrade4("1");
        }else{
            level_4.setChecked(false);
            appController.setUpdatedgrade4("0");
        }
        level_4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    appController.setUpdatedgrade4("1");
                } else {
                    appController.setUpdatedgrade4("0");
                }
            }
        });

        grade_name_4.setText(grade4);
        min_mark_4.setText(minMm);

    }

    /**
     * Fills row 3 from index 2; runs for counts 3 to 10. Example: LEVEL 1,1,0 unchecks level_3 and
     * stores 0 for row 3.
     */
    private void setThirdData() {
        linear3.setVisibility(View.VISIBLE);
        String[] gradeName = selected_grade_name.split(",");
        String grade3 = gradeName[2];

        String[] minimumMarks = selected_minimum_marks.split(",");
        String minMm = minimumMarks[2];

        String[] level = selected_level.split(",");
        String level3 = level[2];
        if (level3.equals("1")) {
            level_3.setChecked(true);
            appController.setUpdatedgrade3("1");
        }else{
            level_3.setChecked(false);
            appController.setUpdatedgrade3("0");
        }

        level_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    appController.setUpdatedgrade3("1");
                } else {
                    appController.setUpdatedgrade3("0");
                }
            }
        });

        grade_name_3.setText(grade3);
        min_mark_3.setText(minMm);

    }

    /**
     * Fills row 2 from index 1; runs for counts 2 to 10.
     */
    private void setSecondData() {
        linear2.setVisibility(View.VISIBLE);
        String[] gradeName = selected_grade_name.split(",");
        String grade2 = gradeName[1];

        String[] minimumMarks = selected_minimum_marks.split(",");
        String minMm = minimumMarks[1];

        String[] level = selected_level.split(",");
        String level2 = level[1];
        if (level2.equals("1")) {
            level_2.setChecked(true);
            appController.setUpdatedgrade2("1");
        }else{
            level_2.setChecked(false);
            appController.setUpdatedgrade2("0");
        }

        level_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    appController.setUpdatedgrade2("1");
                } else {
                    appController.setUpdatedgrade2("0");
                }
            }
        });

        grade_name_2.setText(grade2);
        min_mark_2.setText(minMm);

    }

    /**
     * Fills row 1 from index 0; runs for every count from 1 to 10. The local named grade shadows
     * the field of the same name, so filling the form leaves the value that UpdateTestGradeApi
     * builds untouched.
     */
    private void setFirstData() {
        linear1.setVisibility(View.VISIBLE);
        String[] gradeName = selected_grade_name.split(",");
        String grade = gradeName[0];

        String[] minimumMarks = selected_minimum_marks.split(",");
        String minMm = minimumMarks[0];

        String[] levels = selected_level.split(",");
        String level = levels[0];
        if (level.equals("1")) {
            level_1.setChecked(true);
            appController.setUpdatedgrade1("1");
        }else{
            level_1.setChecked(false);
            appController.setUpdatedgrade1("0");
        }

        level_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    appController.setUpdatedgrade1("1");
                } else {
                    appController.setUpdatedgrade1("0");
                }
            }
        });

        grade_name_1.setText(grade);
        min_mark_1.setText(minMm);
    }
}
