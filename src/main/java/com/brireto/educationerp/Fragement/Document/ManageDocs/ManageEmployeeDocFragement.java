/*
 * Collects the filters for searching employee documents and hands them over through the shared
 * AppController rather than through fragment arguments. onCreateView binds the views and clears
 * every stored choice. It then wires each field to a picker activity, setting that picker's flag
 * first; the pickers put their selection into AppController, and onResume copies the names back
 * into the fields. The radio group decides whether a document category or a certificate is
 * required, and the date dialog turns any picked day into a whole-month range. searchData
 * validates the fields in order before replacing the frame with SearchManageEmployeeDocFragement.
 */
package com.brireto.educationerp.Fragement.Document.ManageDocs;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brireto.educationerp.Activity.CreateEmployeeCategoryActivity;
import com.brireto.educationerp.Activity.CreateEmployeeCourseAllActivity;
import com.brireto.educationerp.Activity.CreateEmployeeDepartmentActivity;
import com.brireto.educationerp.Activity.DocumentSubmitteEmployeeActivity;
import com.brireto.educationerp.Activity.EmployeeDocCertificateActivity;
import com.brireto.educationerp.Fragement.Document.ManageDocumentFragement;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.SubActivity.EmployeeDesignationActivity;

import java.util.Calendar;

/**
 * Filter screen of "Employee Docs": course, department, designation and category, either a
 * submitted document category or a sent certificate/letter, and a month. The choices go to
 * AppController, where SearchManageEmployeeDocFragement reads them.
 */
public class ManageEmployeeDocFragement extends Fragment {

    ImageView back_arrow;
    /**
     * Each text field shows a name chosen in a picker; calender_year shows the month range text.
     */
    EditText course_edittext, department_edittext, designation_editext, category_edittext,
            document_edittext, certificate_edittext, calender_year;
    RadioGroup radio_group;
    RadioButton radio_document, radio_certificate;
    TextView error;
    /**
     * Acts as the search button; its click runs searchData.
     */
    LinearLayout search_docs;
    AppController appController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_manage_employee_docs, container, false);
        // AppController is the store through which this screen and the pickers exchange choices;
        // the cast needs the app's Application class to be AppController.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface icons = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back replaces the frame with a new ManageDocumentFragement; the choices stay in
                // AppController until the next visit here clears them.
                ManageDocumentFragement fragement = new ManageDocumentFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();
            }
        });

        course_edittext = (EditText) view.findViewById(R.id.course_edittext);
        department_edittext = (EditText) view.findViewById(R.id.department_edittext);
        designation_editext = (EditText) view.findViewById(R.id.designation_editext);
        category_edittext = (EditText) view.findViewById(R.id.category_edittext);
        document_edittext = (EditText) view.findViewById(R.id.document_edittext);
        certificate_edittext = (EditText) view.findViewById(R.id.certificate_edittext);
        calender_year = (EditText) view.findViewById(R.id.calender_year);
        radio_group = (RadioGroup) view.findViewById(R.id.radio_group);
        radio_document = (RadioButton) view.findViewById(R.id.radio_document);
        radio_certificate = (RadioButton) view.findViewById(R.id.radio_certificate);
        error = (TextView) view.findViewById(R.id.error);
        search_docs = (LinearLayout) view.findViewById(R.id.search_docs);
        // Only the date field uses the icon font; the four picker fields use Raleway Regular, and
        // the document and certificate fields keep the layout's font.
        calender_year.setTypeface(icons);
        course_edittext.setTypeface(regular);
        department_edittext.setTypeface(regular);
        designation_editext.setTypeface(regular);
        category_edittext.setTypeface(regular);

        // Every visit starts with empty choices.
        appController.setManageEmpDocSelectedCourseID(null);
        appController.setManageEmpDocSelectedCourseName(null);
        appController.setManageEmpDocsSelectedDepartmrntID(null);
        appController.setManageEmpDocsSelectedDepartmentNAme(null);
        appController.setManageEmpDocsSelectedDesignationID(null);
        appController.setManageEmpDocsSelectedDesignationName(null);
        appController.setManageEmpSelectedCategoryId(null);
        appController.setManageEmpSelectedCategoryNAme(null);
        appController.setManageEmpSelectedDocumentCatID(null);
        appController.setManageEmpSelectedDocumentCatName(null);
        appController.setManageEmpSelectedCertificateID(null);
        appController.setManageEMPSelectedCerrtificateNAme(null);
        // Clearing the stored date text is what makes searchData report "Date Range is required"
        // until a month has been picked on this visit.
        appController.setSelectedCalenderTextview(null);

        // Each picker reads the matching flag to know it serves this screen.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setEmployeeAllCourseFlag("EmployeeManageDoc");
                // Each of the four pickers is opened the same way: flag first, then the activity.
                Intent intent = new Intent(getActivity(), CreateEmployeeCourseAllActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY keeps the picker out of the activity stack once the
                // user leaves it, so going back lands here and onResume refreshes the fields.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        department_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setEmployeeDepartmentFlag("EmployeeManageDoc");
                Intent intent = new Intent(getActivity(), CreateEmployeeDepartmentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        designation_editext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setEmployeeDesignationFlag("EmployeeManageDoc");
                Intent intent = new Intent(getActivity(), EmployeeDesignationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        category_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setEmployeeCategoryFlag("EmployeeManageDoc");
                Intent intent = new Intent(getActivity(), CreateEmployeeCategoryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        // Documents and certificates are searched one kind at a time; the other kind is sent as
        // "0", which is how the search list tells them apart.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing documents marks the certificate side with "0" and nulls the document
                // choice, so a category must be picked again; the else branch mirrors this for
                // certificates.
                if (checkedId == R.id.radio_document) {
                    document_edittext.setVisibility(View.VISIBLE);
                    certificate_edittext.setVisibility(View.GONE);
                    // Here null means nothing picked yet, while "0" marks the kind left out of the
                    // search.
                    appController.setManageEmpSelectedCertificateID("0");
                    appController.setManageEMPSelectedCerrtificateNAme(null);
                    appController.setManageEmpSelectedDocumentCatID(null);
                    appController.setManageEmpSelectedDocumentCatName(null);
                } else {
                    document_edittext.setVisibility(View.GONE);
                    certificate_edittext.setVisibility(View.VISIBLE);
                    appController.setManageEmpSelectedDocumentCatID("0");
                    appController.setManageEmpSelectedDocumentCatName(null);
                    appController.setManageEmpSelectedCertificateID(null);
                    appController.setManageEMPSelectedCerrtificateNAme(null);
                }
                // Both fields are blanked at once because the names behind them were just nulled,
                // and onResume runs only when the screen next resumes.
                document_edittext.setText("");
                certificate_edittext.setText("");
            }
        });
        // This comes after the listener is attached, so that when it changes the checked button,
        // the listener applies the document-mode defaults above.
        radio_document.setChecked(true);

        document_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the four pickers above, no flag is set before the document or certificate
                // picker opens.
                Intent intent = new Intent(getActivity(), DocumentSubmitteEmployeeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        certificate_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), EmployeeDocCertificateActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        calender_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on today's date; only the year and month of the pick are used.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months run 0 to 11, so adding 1 gives the 1 to 12 that
                        // setMonthRange indexes with; a pick in February gives 1 + 1 = 2.
                        setMonthRange(year, month + 1);
                        // The search screen parses this exact text ("Feb 01,2024 - Feb 29,2024").
                        calender_year.setText(appController.getCustomMonthText() + " 01" + "," + year + " - " + appController.getCustomMonthText() + " " + appController.getDayofMonthCustom() + "," + year);
                        // searchData checks this stored copy, not the field text, so the date
                        // counts as chosen only after this line runs.
                        appController.setSelectedCalenderTextview(String.valueOf(calender_year.getText()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        search_docs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchData();
            }
        });

        return view;
    }

    /**
     * Stores the month name, spelled the way the search screen reads it, and its last day.
     */
    private void setMonthRange(int year, int month) {
        String[] names = {"Jan", "Feb", "March", "April", "May", "June", "July", "Aug", "Sep", "Oct", "Nov", "Dec"};
        String[] days = {"31", "28", "31", "30", "31", "30", "31", "31", "30", "31", "30", "31"};
        // month must be 1 to 12; any other value makes names[month - 1] throw
        // ArrayIndexOutOfBoundsException.
        appController.setCustomMonthText(names[month - 1]);
        // This is the Gregorian leap rule: 2024 and 2000 give "29", while 1900 (divisible by 100
        // but not 400) and 2023 fall through to the table's "28".
        if (month == 2 && ((year % 400 == 0) || ((year % 4 == 0) && (year % 100 != 0)))) {
            appController.setDayofMonthCustom("29");
        } else {
            // Every other month takes its length from days; for example, month 4 reads days[3] =
            // "30".
            appController.setDayofMonthCustom(days[month - 1]);
        }
    }

    @Override
    public void onResume() {
        // onResume also runs when each picker activity finishes, so this is where the chosen names
        // reach the fields; a null name shows as an empty field.
        super.onResume();
        // The pickers report back only through appController.
        course_edittext.setText(appController.getManageEmpDocSelectedCourseName() != null ? appController.getManageEmpDocSelectedCourseName() : "");
        department_edittext.setText(appController.getManageEmpDocsSelectedDepartmentNAme() != null ? appController.getManageEmpDocsSelectedDepartmentNAme() : "");
        designation_editext.setText(appController.getManageEmpDocsSelectedDesignationName() != null ? appController.getManageEmpDocsSelectedDesignationName() : "");
        category_edittext.setText(appController.getManageEmpSelectedCategoryNAme() != null ? appController.getManageEmpSelectedCategoryNAme() : "");
        document_edittext.setText(appController.getManageEmpSelectedDocumentCatName() != null ? appController.getManageEmpSelectedDocumentCatName() : "");
        certificate_edittext.setText(appController.getManageEMPSelectedCerrtificateNAme() != null ? appController.getManageEMPSelectedCerrtificateNAme() : "");
    }

    private void searchData() {
        // Checks run top to bottom and only the first missing item is reported; the four text
        // checks rely on onResume having copied the names from AppController.
        if (course_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Course is required");
        } else if (department_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Department is required");
        } else if (designation_editext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Designation is required");
        } else if (category_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Category is required");
        } else if (radio_document.isChecked() && document_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Document Category is required");
        } else if (radio_certificate.isChecked() && certificate_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Certificate/Letter is required");
        } else if (appController.getSelectedCalenderTextview() == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("Date Range is required");
        } else {
            // The error line is hidden only on success; while any check fails, it stays visible
            // with the latest message.
            error.setVisibility(View.GONE);
            // No values are passed to the new fragment; it reads the choices that remain in
            // AppController.
            SearchManageEmployeeDocFragement fragement = new SearchManageEmployeeDocFragement();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.frame, fragement);
            transaction.commit();
        }
    }
}
