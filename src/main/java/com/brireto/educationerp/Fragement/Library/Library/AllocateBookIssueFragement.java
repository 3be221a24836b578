/*
 * Builds the screen that issues one library book copy to a student or an employee, and posts the
 * issue to a web service. The chosen book's name, author and copy count are read from the shared
 * AppController. Selections made in separate picker activities (book code, course, batch, section,
 * department) come back through AppController setters and are copied into their text fields in
 * onResume, which is why onCreateView first resets them to null. Picking a holder type shows the
 * student or employee block, and each change to the holder name or to a parent selection calls
 * getHolderNameListData, which validates the selections and fills a list of matching holders.
 * Tapping a holder stores its ID, and IssueBookApiCall checks the required values before sending
 * the request and returning to IssueBookFragement.
 */
package com.brireto.educationerp.Fragement.Library.Library;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllCourseCreateHelpDeskActivity;
import com.brireto.educationerp.Activity.AllocationBatchSectionActivity;
import com.brireto.educationerp.Activity.AllocationDivBatchActivity;
import com.brireto.educationerp.Activity.BookCodeActivity;
import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
import com.brireto.educationerp.Activity.CreateEmployeeDepartmentActivity;
import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeDepartmentPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.POJO.Library.Library.AutoCompleteStudentPOJO;
import com.brireto.educationerp.POJO.Library.Library.FillBookCodePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.TelephoneDiary.EmployeeDepartmentAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiCourseSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiSectionSpinnerAdapter;
import com.brireto.educationerp.adapter.Library.Library.AutoCompleteStudentAdapter;
import com.brireto.educationerp.adapter.Library.Library.FillBookCodeSpinneAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps view references, reply lists and adapters as fields so the anonymous listeners and network
 * callbacks can reach them. Every service reply handled here has the same shape: element 0 of a
 * named JSON array holds StatusCode and DisplayMessage, and data rows start at element 1.
 */
public class AllocateBookIssueFragement extends Fragment {
    /**
     * Application-wide object that carries selections between this fragment and the picker
     * activities it launches. Values set on it outlive the fragment's own view, which is how a
     * choice made in another activity reaches onResume.
     */
    AppController appController;
    LinearLayout issue_book;

    TextView book_name, author_name, available_copies, error, no_data;
    EditText holder_name, issue_date, due_date;
    /**
     * issue_date_str and due_date_str hold the picked dates in MM/dd/yyyy for the service, while
     * the EditTexts show the same dates in shared_short_date. Both strings stay null until a date
     * is picked, and IssueBookApiCall checks for that.
     */
    String shared_short_date, issue_date_str, due_date_str;
    Spinner holder_type_spinner;
    SharedPreferences sharedpreferences;
    /**
     * Shared by every request method; each one assigns a fresh HashMap before filling it, so a
     * request already handed to PostCallWSTask keeps its own map object.
     */
    Map<String, String> params;
    List<String> userType_items;
    DatePickerDialog picker;
    ListView holder_listview;
    LinearLayout student_linear, employee_linear, backBtn;
    String DYNAMICLABEL;
    TextInputLayout txt_section_name;

    //Employee
    EditText course_edittext_employee, department_edittext_employee;
    EditText book_code_edittext;
    Spinner course_employee_spinner, department_employee_spinner, book_code_spinner;

    //Student
    EditText course_edittext_student, batch_edittext_student, section_edittext_student;
    Spinner course_student_spinner, batch_student_spinner, section_student_spinner;


    FillBookCodeSpinneAdapter bookCodeSpinneAdapter;
    EmployeeDepartmentAdapter employeeDepartmentAdapter;

    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;

    ArrayList<FillBookCodePOJO> array_book_code;

    ArrayList<EmployeeDepartmentPOJO> array_department_list;

    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    /**
     * current_academicID is filled by the getActiveAcademicData callback and stays null until that
     * reply arrives; the course and section requests send it as academicId.
     */
    String current_academicName, current_academicID;

    /**
     * Rows from the last successful holder search, in the same order as the list adapter, so the
     * item click listener indexes it by position. Null until the first successful search.
     */
    ArrayList<AutoCompleteStudentPOJO> array_student_list;

    AutoCompleteStudentAdapter autoCompleteStudentAdapter;

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_allocate_issue_book, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        // Display format for dates, read under the short_display_date key, with dd/MM/yyyy when
        // nothing is stored. Picked dates are converted into it only for the visible fields.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // Label for the section level, read from preferences (empty if absent). It is used in the
        // section field hint and in the section validation message.
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));
        txt_section_name=(TextInputLayout)rootView.findViewById(R.id.txt_section_name);
        txt_section_name.setHint("Select "+DYNAMICLABEL+" *");
        backBtn = (LinearLayout) rootView.findViewById(R.id.backBtn);
        // Back replaces the current content of R.id.frame with a new IssueBookFragement; no back
        // stack entry is added.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IssueBookFragement fragementBlank = new IssueBookFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, fragementBlank);
                ft.commit();
            }
        });


        // Started early so current_academicID can arrive before an employee course list is
        // requested. The call returns at once, and the ID is set later in the callback.
        getActiveAcademicData();
        book_name = (TextView) rootView.findViewById(R.id.book_name);


        author_name = (TextView) rootView.findViewById(R.id.author_name);


        available_copies = (TextView) rootView.findViewById(R.id.available_copies);


        no_data = (TextView) rootView.findViewById(R.id.no_data);


        //Book CODE
        book_code_edittext = (EditText) rootView.findViewById(R.id.book_code_edittext);
        book_code_edittext.setText("");
        // Clearing the shared book code and section code IDs drops any selection left from an
        // earlier visit. onResume then shows only a code picked during this visit, and
        // IssueBookApiCall rejects the issue until one is chosen.
        appController.setIssue_book_bookCodEID(null);
        appController.setIssue_SecCodeID(null);
        book_code_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen book code comes back through AppController and is shown by onResume
                // when this fragment resumes.
                Intent i = new Intent(getActivity(), BookCodeActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });



        //Student
        course_edittext_student = (EditText) rootView.findViewById(R.id.course_edittext_student);
        course_edittext_student.setText("");
        // Course values are reset on entry for the same reason as the book code: a stale name
        // would otherwise be shown by onResume.
        appController.setIssue_book_studentCourseID(null);
        appController.setIssue_book_studentCoutseName(null);
        course_edittext_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new course makes the old batch and section meaningless, so all three fields
                // and their shared IDs and names are cleared before the picker opens. Otherwise a
                // section from the previous course could be sent with the new one.
                course_edittext_student.setText("");
                batch_edittext_student.setText("");
                section_edittext_student.setText("");
                appController.setIssue_book_studentCourseID(null);
                appController.setIssue_book_studentCoutseName(null);
                appController.setIssue_book_studentBatchId(null);
                appController.setIssue_book_studentBatchNAme(null);
                appController.setIssue_book_studentSectionID(null);
                appController.setIssue_book_studentSectionNAme(null);
                // Tag stored in AppController before the course picker starts, naming this screen
                // as the requester.
                appController.setCreateBatchSectionCourseFlag("AllocateBookIssue");
                Log.e("Clicked ", "********course_edittext_student****");
                Intent i = new Intent(getActivity(), CreateBatchCourseActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                // Earlier matches belonged to the old course, so the list is hidden and the name
                // cleared. The search that follows runs with the course field empty, so for a
                // student holder getHolderNameListData stops at its course check and shows a
                // message.
                no_data.setVisibility(View.VISIBLE);
                holder_listview.setVisibility(View.GONE);
                holder_name.setText("");
                getHolderNameListData(holder_name.getText().toString());
            }
        });


        batch_edittext_student = (EditText) rootView.findViewById(R.id.batch_edittext_student);
        batch_edittext_student.setText("");
        batch_edittext_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the batch keeps the course but clears batch and section, since the
                // section depends on the batch.
                batch_edittext_student.setText("");
                section_edittext_student.setText("");
                appController.setIssue_book_studentBatchId(null);
                appController.setIssue_book_studentBatchNAme(null);
                appController.setIssue_book_studentSectionID(null);
                appController.setIssue_book_studentSectionNAme(null);
                appController.setBatchAllocationFlag("AllocateBookIssue");
                Intent i = new Intent(getActivity(), AllocationDivBatchActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                no_data.setVisibility(View.VISIBLE);
                holder_listview.setVisibility(View.GONE);
                holder_name.setText("");
                getHolderNameListData(holder_name.getText().toString());
            }
        });

        // Batch values are reset on entry so onResume does not show a batch from an earlier visit.
        appController.setIssue_book_studentBatchId(null);
        appController.setIssue_book_studentBatchNAme(null);

        section_edittext_student = (EditText) rootView.findViewById(R.id.section_edittext_student);
        section_edittext_student.setText("");
        section_edittext_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the section is cleared here; course and batch remain valid.
                section_edittext_student.setText("");
                appController.setIssue_book_studentSectionID(null);
                appController.setIssue_book_studentSectionNAme(null);
                appController.setSectionAllocationFlag("AllocateBookIssue");
                Intent i = new Intent(getActivity(), AllocationBatchSectionActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                no_data.setVisibility(View.VISIBLE);
                holder_listview.setVisibility(View.GONE);
                holder_name.setText("");
                getHolderNameListData(holder_name.getText().toString());
            }
        });


        //Employee
        course_edittext_employee = (EditText) rootView.findViewById(R.id.course_edittext_employee);
        course_edittext_employee.setText("");
        appController.setIssue_book_employeeCourseID(null);
        appController.setIssue_book_employeeCourseName(null);
        appController.setIssue_book_departmentName(null);
        appController.setIssue_book_departmentId(null);

        course_edittext_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Employee course changes also clear the department, in both the fields and
                // AppController, so the department must be picked again after a new course.
                appController.setAcademicFlagSelection("AllocateBookIssueEmployee");
                appController.setIssue_book_employeeCourseID(null);
                appController.setIssue_book_employeeCourseName(null);
                appController.setIssue_book_departmentName(null);
                appController.setIssue_book_departmentId(null);
                course_edittext_employee.setText("");
                department_edittext_employee.setText("");
                Log.e("Clicked ", "******course_edittext_employee******");
                Intent i = new Intent(getActivity(), AllCourseCreateHelpDeskActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                no_data.setVisibility(View.VISIBLE);
                holder_listview.setVisibility(View.GONE);
                holder_name.setText("");
                getHolderNameListData(holder_name.getText().toString());
            }
        });


        department_edittext_employee = (EditText) rootView.findViewById(R.id.department_edittext_employee);
        department_edittext_employee.setText("");
        department_edittext_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the department; the employee course stays as chosen.
                appController.setIssue_book_departmentName(null);
                appController.setIssue_book_departmentId(null);
                department_edittext_employee.setText("");
                Log.e("Clicked ", "*****department_edittext_employee*******");
                appController.setEmployeeDepartmentFlag("AllocateBookIssueEmployee");
                Intent i = new Intent(getActivity(), CreateEmployeeDepartmentActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                no_data.setVisibility(View.VISIBLE);
                holder_listview.setVisibility(View.GONE);
                holder_name.setText("");
                getHolderNameListData(holder_name.getText().toString());
            }
        });


        holder_type_spinner = (Spinner) rootView.findViewById(R.id.holder_type_spinner);
        holder_name = (EditText) rootView.findViewById(R.id.holder_name);
        issue_date = (EditText) rootView.findViewById(R.id.issue_date);
        due_date = (EditText) rootView.findViewById(R.id.due_date);
        error = (TextView) rootView.findViewById(R.id.error);


        student_linear = (LinearLayout) rootView.findViewById(R.id.student_linear);
        employee_linear = (LinearLayout) rootView.findViewById(R.id.employee_linear);

        holder_listview = (ListView) rootView.findViewById(R.id.holder_listview);
        // Lets the holder list scroll inside its scrolling parent layout.
        holder_listview.setNestedScrollingEnabled(true);


        // Book details come from the selection stored in AppController before this screen opened;
        // nothing here fetches them.
        book_name.setText(appController.getSelected_available_bookName());

        // An empty author name is shown as a red italic "Not Set" instead of a blank line.
        if (appController.getSelected_available_authorName().equals("")) {

            author_name.setText("Not Set");
            author_name.setTextColor(Color.RED);
            author_name.setTypeface(null, Typeface.ITALIC);
        } else {
            author_name.setText(appController.getSelected_available_authorName());
        }

        available_copies.setText(appController.getSelected_available_Copies());

        // Position 0 is the prompt, 1 is Student and 2 is Employee; onItemSelected maps positions
        // through this list, so the order must stay as is.
        userType_items = new ArrayList<>();
        userType_items.add(0, "Select UserType *");
        userType_items.add("Student");
        userType_items.add("Employee");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, userType_items);
        holder_type_spinner.setAdapter(dataAdapter);

        // "data" is the placeholder for "no holder type chosen"; it matches neither "Student" nor
        // "Employee" in the later comparisons.
        appController.setIssue_book_holderType("data");


        holder_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The holder name is cleared on every type change, because a holder found for one
                // type is not valid for the other. Clearing it also runs the TextWatcher and its
                // search.
                appController.setIssue_book_holderTpePos(position);
                holder_name.setText("");
                if (position > 0) {
                    appController.setIssue_book_holderType(userType_items.get(position));
                    if (appController.getIssue_book_holderType().equals("Student")) {
                        student_linear.setVisibility(View.VISIBLE);
                        employee_linear.setVisibility(View.GONE);

                        no_data.setVisibility(View.VISIBLE);
                        holder_listview.setVisibility(View.GONE);

                        // The service code sent as holderType is "4" for students and "3" for
                        // employees. A null code means no type is chosen and blocks both the
                        // search and the issue.
                        appController.setPassBookAssignHolderType("4");
                    } else if (appController.getIssue_book_holderType().equals("Employee")) {
                        student_linear.setVisibility(View.GONE);
                        employee_linear.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.VISIBLE);
                        holder_listview.setVisibility(View.GONE);
                        appController.setPassBookAssignHolderType("3");
                        // For employees, the course and department lists are requested right away.
                        // The two requests run independently, and each callback builds its own
                        // adapter when its reply arrives.
                        EmployeeCourseSpinnerData();
                        EmployeeDepartmentSpinnerData();
                    }
                } else {
                    // The prompt position hides both blocks and resets the type to "data" and the
                    // code to null, so later validation reports the missing type.
                    student_linear.setVisibility(View.GONE);
                    employee_linear.setVisibility(View.GONE);
                    appController.setIssue_book_holderType("data");
                    appController.setPassBookAssignHolderType(null);
                    no_data.setVisibility(View.VISIBLE);
                    holder_listview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        holder_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the name invalidates a holder chosen earlier, so both IDs are
                // cleared before searching with the new text. Issuing then needs a fresh tap on a
                // list row.
                appController.setPAss_Issue_Book_StudentID(null);
                appController.setPass_Issue_Book_EmployeeID(null);
                getHolderNameListData(holder_name.getText().toString());
            }
        });

        issue_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on today, and setMaxDate below stops the issue date from being
                // later than today.
                final Calendar c = Calendar.getInstance();
                int date_int = c.get(Calendar.DAY_OF_MONTH);
                int month_int = c.get(Calendar.MONTH);
                int year_int = c.get(Calendar.YEAR);
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based. For example, monthOfYear 2
                                // becomes 3 and is padded to "03", and dayOfMonth 5 is padded to
                                // "05", so the result begins "03/05/" followed by the year.
                                monthOfYear = monthOfYear + 1;
                                String mon = "" + monthOfYear;
                                String day = "" + dayOfMonth;
                                if (monthOfYear < 10) {
                                    mon = "0" + monthOfYear;
                                }
                                if (dayOfMonth < 10) {
                                    day = "0" + dayOfMonth;
                                }
                                // The MM/dd/yyyy string is kept for the service, and the field
                                // shows the same date converted to shared_short_date through
                                // ConvertDate.
                                issue_date_str = mon + "/" + day + "/" + year;
                                issue_date.setText(appController.ConvertDate(issue_date_str, "MM/dd/yyyy", shared_short_date));
                            }
                        }, year_int, month_int, date_int);
                picker.getDatePicker().setMaxDate(c.getTimeInMillis());
                picker.show();

            }
        });


        due_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();
                int date_int = c.get(Calendar.DAY_OF_MONTH);
                int month_int = c.get(Calendar.MONTH);
                int year_int = c.get(Calendar.YEAR);
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                monthOfYear = monthOfYear + 1;
                                String mon = "" + monthOfYear;
                                String day = "" + dayOfMonth;
                                if (monthOfYear < 10) {
                                    mon = "0" + monthOfYear;
                                }
                                if (dayOfMonth < 10) {
                                    day = "0" + dayOfMonth;
                                }
                                due_date_str = mon + "/" + day + "/" + year;
                                due_date.setText(appController.ConvertDate(due_date_str, "MM/dd/yyyy", shared_short_date));
                            }
                        }, year_int, month_int, date_int);
                // The due date cannot be earlier than today. It is not compared with the chosen
                // issue date.
                picker.getDatePicker().setMinDate(c.getTimeInMillis());
                picker.show();

            }
        });

        holder_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // array_student_list is null before the first successful search, so a tap then
                // only hides the list.
                if (array_student_list != null) {
                    if (appController.getIssue_book_holderType().equals("Student")) {
                        // setText runs the TextWatcher at once, which clears both holder IDs and
                        // starts a new search. The ID therefore has to be stored after setText;
                        // with the two lines swapped, the ID would be cleared right after being
                        // set.
                        holder_name.setText(array_student_list.get(position).getStudentName());
                        appController.setPAss_Issue_Book_StudentID(array_student_list.get(position).getStudentID());
                    } else if (appController.getIssue_book_holderType().equals("Employee")) {
                        holder_name.setText(array_student_list.get(position).getEmployeeNAme());
                        appController.setPass_Issue_Book_EmployeeID(array_student_list.get(position).getEmployeeId());
                    }

                    // After a choice, the list is given a new empty adapter and hidden, so the
                    // picked row no longer shows.
                    array_student_list = new ArrayList<>();
                    autoCompleteStudentAdapter = new AutoCompleteStudentAdapter(getActivity(), array_student_list);
                    holder_listview.setAdapter(autoCompleteStudentAdapter);
                    holder_listview.setVisibility(View.GONE);

                } else {
                    holder_listview.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);
                }
            }
        });


        // no_data starts hidden; it is shown again whenever a selection changes or a search fails.
        no_data.setVisibility(View.GONE);

        issue_book = (LinearLayout) rootView.findViewById(R.id.issue_book);
        issue_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All validation happens inside IssueBookApiCall; the button only triggers it.
                IssueBookApiCall();

            }
        });


        return rootView;

    }

    public int NUM_ITEMS_PAGE = 10;
    public String TOTAL_LIST_ITEMS;

    /**
     * Runs on first display and again on each return from a picker activity. It copies each
     * non-null selection from AppController into its field. Only a department choice also reruns
     * the holder search, because the department completes the employee filters.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (appController.getIssue_book_bookCodEID() != null) {
            book_code_edittext.setText(appController.getIssue_book_bookCodEID());
        }

        if (appController.getIssue_book_studentCoutseName() != null) {
            course_edittext_student.setText(appController.getIssue_book_studentCoutseName());
        }

        if (appController.getIssue_book_studentBatchNAme() != null) {
            batch_edittext_student.setText(appController.getIssue_book_studentBatchNAme());
        }

        if (appController.getIssue_book_studentSectionNAme() != null) {
            section_edittext_student.setText(appController.getIssue_book_studentSectionNAme());
        }

        if (appController.getIssue_book_employeeCourseName() != null) {
            course_edittext_employee.setText(appController.getIssue_book_employeeCourseName());
        }
        if (appController.getIssue_book_departmentName() != null) {
            department_edittext_employee.setText(appController.getIssue_book_departmentName());
            getHolderNameListData(holder_name.getText().toString());
        }

    }



    /**
     * Checks the filters in a fixed order and shows only the first failing message: holder type,
     * then student course and section, or employee course and department. Batch is not checked and
     * is not sent. When all checks pass, it posts the filters with searchKey and fills the holder
     * list from the reply. Students send departmentId "0", and employees send sectionId "0".
     */
    private void getHolderNameListData(String searchKey) {
        if (appController.getPassBookAssignHolderType() == null)
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Holder Type");
        }
        else if (student_linear.getVisibility()==View.VISIBLE && course_edittext_student.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Student Course");
        }

        else if (student_linear.getVisibility()==View.VISIBLE && section_edittext_student.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Student "+DYNAMICLABEL);
        }

        else if (employee_linear.getVisibility()==View.VISIBLE && course_edittext_employee.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Employee Course");
        }

        else if (employee_linear.getVisibility()==View.VISIBLE && department_edittext_employee.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Employee Department");
        }
        else {
            params = new HashMap<>();
            // entityId and branchId come from the login preferences and are sent as "0" when
            // absent.
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("holderType", appController.getPassBookAssignHolderType());
            if (appController.getIssue_book_holderType().equals("Student"))
            {
                params.put("courseId", appController.getIssue_book_studentCourseID());
                params.put("sectionId", appController.getIssue_book_studentSectionID());
                params.put("departmentId", "0");}
            else if (appController.getIssue_book_holderType().equals("Employee"))
            {
                params.put("courseId", appController.getIssue_book_employeeCourseID());
                params.put("sectionId", "0");
                params.put("departmentId", appController.getIssue_book_departmentId());}
            // An empty searchKey still sends the request.
            params.put("searchKey", searchKey);

            new PostCallWSTask(getActivity(), params,new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObjectRoot = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonObjectRoot.getJSONArray("BookIssueInformation");
                        // Element 0 is the status row; a reply with an empty array throws here and
                        // is caught below.
                        String status_code = jsonArray.getJSONObject(0).getString("StatusCode");
                        if (status_code.equals("200")) {
                            no_data.setVisibility(View.GONE);
                            holder_listview.setVisibility(View.VISIBLE);

                            array_student_list = new ArrayList<>();
                            // Data rows start at index 1. For example, a reply of 4 elements
                            // yields 3 holders at list positions 0 to 2.
                            for (int i = 1; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                AutoCompleteStudentPOJO autoCompleteStudentPOJO = new AutoCompleteStudentPOJO();

                                // One POJO type serves both holder kinds; only the fields for the
                                // current type are filled, and the item click listener reads the
                                // matching getters.
                                if (appController.getIssue_book_holderType().equals("Student")) {
                                    autoCompleteStudentPOJO.setStudentName(jsonObject.getString("NAME"));
                                    autoCompleteStudentPOJO.setStudentNo(jsonObject.getString("STUDENTNO"));
                                    autoCompleteStudentPOJO.setStudentID(jsonObject.getString("STUDENTID"));
                                } else if (appController.getIssue_book_holderType().equals("Employee")) {
                                    autoCompleteStudentPOJO.setEmployeeId(jsonObject.getString("EMPLOYEEID"));
                                    autoCompleteStudentPOJO.setEmployeeNAme(jsonObject.getString("NAME"));
                                    autoCompleteStudentPOJO.setEmployeeNo(jsonObject.getString("EMPLOYEENO"));
                                }
                                array_student_list.add(autoCompleteStudentPOJO);
                            }

                            autoCompleteStudentAdapter = new AutoCompleteStudentAdapter(getActivity(), array_student_list);
                            holder_listview.setAdapter(autoCompleteStudentAdapter);

                        } else {
                            // On a non-200 status, the list is hidden and the service's
                            // DisplayMessage is shown as a toast.
                            no_data.setVisibility(View.VISIBLE);
                            holder_listview.setVisibility(View.GONE);
                            String display_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-service.example/services/ManageBookIssueService.asmx/GetHolderNameList");
        }
    }



    /**
     * Validates in order: book code, holder type, typed name, chosen holder ID, issue date, due
     * date. It shows the first failing message, and only when all pass does it post the issue. On
     * a 200 reply it shows the service message and returns to IssueBookFragement; on any other
     * status it shows the message and keeps the form.
     */
    private void IssueBookApiCall() {
        if (appController.getIssue_book_bookCodEID() == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Book Code");
        } else if (appController.getPassBookAssignHolderType() == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select User Type");
        } else if (holder_name.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Holder Name");
        } else if ((appController.getIssue_book_holderType().equals("Student") ? appController.getPAss_Issue_Book_StudentID() : appController.getPass_Issue_Book_EmployeeID()) == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Holder Name");
        } else if (issue_date_str == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Issue Date");
        } else if (due_date_str == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Due Date");
        } else {

            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

            // This screen always sends bookissueId as "0".
            params.put("bookissueId", "0");
            // bookId and secCodeId come from AppController; secCodeId is not among the values
            // validated above.
            params.put("bookId", appController.getSelected_available_bookId());
            params.put("secCodeId", appController.getIssue_SecCodeID());
            params.put("holderType", appController.getPassBookAssignHolderType());
            params.put("bookholderName", holder_name.getText().toString());
            if (appController.getIssue_book_holderType().equals("Student")) {
                params.put("bookholderId", appController.getPAss_Issue_Book_StudentID());
            } else if (appController.getIssue_book_holderType().equals("Employee")) {
                params.put("bookholderId", appController.getPass_Issue_Book_EmployeeID());
            }
            // Dates go to the service in MM/dd/yyyy, independent of the display format in
            // shared_short_date.
            params.put("bookIssueDate", issue_date_str);
            params.put("bookdueDate", due_date_str);
            // The logged-in employee's ID, sent as "" if it is not stored.
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));

            new PostCallWSTask(getActivity(), params,new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObjectRoot = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonObjectRoot.getJSONArray("BookIssueInformation");
                        String status_code = jsonArray.getJSONObject(0).getString("StatusCode");
                        if (status_code.equals("200")) {
                            Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                            // The form is replaced only on success, so after a failure the entered
                            // values stay for another attempt.
                            IssueBookFragement fragementBlank = new IssueBookFragement();
                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                            ft.replace(R.id.frame, fragementBlank);
                            ft.commit();
                        } else {
                            Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-service.example/services/ManageBookIssueService.asmx/IssueBookInsert");
        }
    }


    /**
     * Fetches the employee departments for the entity and branch and builds an adapter with a
     * "--Select Department--" entry at position 0. That entry has no ID, so real departments start
     * at position 1.
     */
    private void EmployeeDepartmentSpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params,new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObjectRoot = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObjectRoot.getJSONArray("EmployeeCertificateInformation");
                    String status_code = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (status_code.equals("200")) {
                        array_department_list = new ArrayList<EmployeeDepartmentPOJO>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            EmployeeDepartmentPOJO departmentPOJO = new EmployeeDepartmentPOJO();
                            departmentPOJO.setDepartmentID(jsonObject.getString("DEPARTMENTID"));
                            departmentPOJO.setDepartmentName(jsonObject.getString("DEPARTMENTNAME"));
                            array_department_list.add(departmentPOJO);
                        }

                        // The prompt is inserted after the loop, so it ends up first no matter how
                        // many departments arrived.
                        EmployeeDepartmentPOJO departmentPOJO = new EmployeeDepartmentPOJO();
                        departmentPOJO.setDepartmentName("--Select Department--");
                        array_department_list.add(0, departmentPOJO);

                        employeeDepartmentAdapter = new EmployeeDepartmentAdapter(getActivity(), array_department_list);
                        department_employee_spinner.setAdapter(employeeDepartmentAdapter);

                    } else {
                        String display_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeDepartmentList");
    }


    /**
     * Fetches the course list for the employee block using the current academic year, role,
     * employee and parity. academicId is current_academicID, which is still null if the academic
     * year reply has not arrived yet.
     */
    private void EmployeeCourseSpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", current_academicID);
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("parityType", appController.getLoginUserParity());
        new PostCallWSTask(getActivity(), params,new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObjectRoot = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObjectRoot.getJSONArray("CoursesList");
                    String status_code = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (status_code.equals("200")) {
                        array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            StudentCertiCourseSpinnerPOJO coursePOJO = new StudentCertiCourseSpinnerPOJO();
                            coursePOJO.setCourseID(jsonObject.getString("COURSEID"));
                            coursePOJO.setCourseName(jsonObject.getString("COURSENAME"));
                            array_course_spinner.add(coursePOJO);
                        }


                        // An "All" entry without a course ID is put at position 0, ahead of the
                        // courses from the reply.
                        StudentCertiCourseSpinnerPOJO coursePOJO = new StudentCertiCourseSpinnerPOJO();
                        coursePOJO.setCourseName("All");
                        array_course_spinner.add(0, coursePOJO);

                        studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(getActivity(), array_course_spinner);
                        course_employee_spinner.setAdapter(studentCertiCourseSpinnerAdapter);

                    } else {
                        String display_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/CommonData.asmx/GetCoursesList");
    }

    /**
     * Fetches the sections of the batch stored in AppController and puts a "--Select Section--"
     * entry without an ID at position 0.
     */
    private void getSectionStudentSpinnerData() {

        // An empty parity is replaced by "N" and written back to AppController, so later requests
        // that read the parity also see "N".
        if (appController.getLoginUserParity().equals("")) {
            appController.setLoginUserParity("N");
        }
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", current_academicID);
        params.put("batchId", appController.getIssue_book_studentBatchId());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("parityType", appController.getLoginUserParity());
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));

        new PostCallWSTask(getActivity(), params,new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObjectRoot = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObjectRoot.getJSONArray("GetSectionList");
                    String status_code = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (status_code.equals("200")) {
                        array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            StudentCertiSectionSpinnerPOJO sectionPOJO = new StudentCertiSectionSpinnerPOJO();
                            sectionPOJO.setSectionId(jsonObject.getString("SECTIONID"));
                            sectionPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));
                            array_Section_Spinner.add(sectionPOJO);
                        }

                        StudentCertiSectionSpinnerPOJO sectionPOJO = new StudentCertiSectionSpinnerPOJO();
                        sectionPOJO.setSectionName("--Select Section--");
                        array_Section_Spinner.add(0, sectionPOJO);

                        studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(getActivity(), array_Section_Spinner);
                        section_student_spinner.setAdapter(studentCertiSectionSpinnerAdapter);

                    } else {
                        String display_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/CommonData.asmx/GetSectionList");
    }




    /**
     * Fetches the active academic year for the entity and branch. Only the first data row (element
     * 1) is read, and any further rows are ignored.
     */
    private void getActiveAcademicData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params,new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObjectRoot = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObjectRoot.getJSONArray("ManageJobInformation");
                    String status_code = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (status_code.equals("200")) {
                        // With a reply of [status, yearRow], ACADEMICID and ACADEMICNAME are read
                        // from yearRow; a reply with only the status row throws here and is caught
                        // below.
                        current_academicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        current_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                        // The ID is also stored in AppController, so it is kept outside this
                        // fragment's fields.
                        appController.setAllocate_book_academicId(current_academicID);
                    } else {
                        String display_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");
    }
}
