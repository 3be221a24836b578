/*
 * Builds and submits the form that creates a fees category. When the view is created, it clears
 * the course and batch selections held in the shared AppController, asks the server for the active
 * academic year, and wires the date pickers, the status switch and the submit button. Courses and
 * batches are chosen in separate activities that store lists in AppController, and onResume reads
 * those lists back into the fields. On submit, CreateFeesCategoryAPICall checks the fields in
 * order, joins the batch ids, and posts the form. On status "200" it returns to
 * FeesCategoryFragement.
 */
package com.brireto.educationerp.Fragement.Administration.Fees;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import android.widget.Toast;

import com.brireto.educationerp.Activity.CreateFeesBatchRecyclerActivity;
import com.brireto.educationerp.Activity.CreateNoteEmployeeCheckBoxActivity;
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

public class CreateFeesCategoryFragement extends Fragment {

    EditText multi_course, multi_batch, category_name, start_Date, end_Date, due_Date, advance_amount, description;
    TextView academic_year_txt, error;
    LinearLayout backBtn, create_btn_fees;
    Switch switch_status;
    AppController appController;
    SharedPreferences sharedpreferences;
    DatePickerDialog picker;
    /**
     * The three *_Date_str fields hold each picked date as MM/dd/yyyy, which is the form that gets
     * posted. The matching EditTexts show the same date in shared_short_date, the user's short
     * display format.
     */
    String end_Date_str, due_Date_str, start_Date_str, current_academicName, current_academicID, display_batch_name = "", display_name = "", newString = "", shared_short_date;
    /**
     * Reused across requests: it first carries the academic-year query and is replaced by a new
     * map when the form is submitted.
     */
    Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_create_fees, container, false);
        // The application object holds state shared with the course and batch picker activities,
        // such as their selected lists and the status value.
        appController = (AppController) getActivity().getApplicationContext();

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // Falls back to "dd/MM/yyyy" when no display format has been stored under this key.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));

        //FONT-SETTING
        Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/fontawesome-webfont.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-Regular.ttf");

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);

        // Going back swaps FeesCategoryFragement into R.id.frame; the transaction adds no
        // back-stack entry.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment manage_activites = new FeesCategoryFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, manage_activites);
                transaction.commit();
            }
        });

        category_name = (EditText) view.findViewById(R.id.category_name);
        academic_year_txt = (TextView) view.findViewById(R.id.academic_year_txt);

        multi_course = (EditText) view.findViewById(R.id.multi_course);
        // The field and the shared course lists are cleared so that an earlier selection does not
        // reappear. onResume only refills the field when the name list is non-null.
        multi_course.setText("");
        appController.setCreate_Note_EmployeeCourse(null);
        appController.setCreate_NoteEmployeeCourseName(null);

        multi_batch = (EditText) view.findViewById(R.id.multi_batch);
        multi_batch.setText("");
        // The batch selection is cleared the same way; with a null name list, onResume blanks the
        // batch field.
        appController.setCreate_FeesCat_BatchID(null);
        appController.setCreate_FeesCat_BatchName(null);

        start_Date = (EditText) view.findViewById(R.id.start_Date);
        end_Date = (EditText) view.findViewById(R.id.end_Date);
        due_Date = (EditText) view.findViewById(R.id.due_Date);
        advance_amount = (EditText) view.findViewById(R.id.advance_amount);
        description = (EditText) view.findViewById(R.id.description);

        switch_status = (Switch) view.findViewById(R.id.switch_status);

        error = (TextView) view.findViewById(R.id.error);
        create_btn_fees = (LinearLayout) view.findViewById(R.id.create_btn_fees);

        // The academic-year request sends only the entity and branch ids from the login
        // preferences, each defaulting to 0 when absent.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonResponse) throws JSONException {
                try {
                    String StatusCode = "";
                    JSONObject parent = new JSONObject(jsonResponse);
                    JSONArray ManageJobInformation = parent.getJSONArray("ManageJobInformation");
                    StatusCode = ManageJobInformation.getJSONObject(0).getString("StatusCode");

                    if (StatusCode.equals("200")) {

                        current_academicID = ManageJobInformation.getJSONObject(1).getString("ACADEMICID");
                        current_academicName = ManageJobInformation.getJSONObject(1).getString("ACADEMICNAME");
                        academic_year_txt.setText(current_academicName);

                    } else {
                        String errorstate = ManageJobInformation.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), errorstate, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        String url = "https://erp-portal.example/services/ManageJobsService.asmx/GetActiveAcademicYearList";
        // The request runs asynchronously, so setup below continues before the academic year
        // arrives.
        task.execute(new String[]{url});

        multi_course.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Picking courses wipes the stored batch selection, so onResume blanks the batch
                // field and batches have to be chosen again after the courses.
                appController.setCreate_FeesCat_BatchName(null);
                appController.setCreate_FeesCat_BatchID(null);

                Intent intent = new Intent(getActivity(), CreateNoteEmployeeCheckBoxActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY keeps the picker activity out of the back stack once
                // the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });

        multi_batch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The batch picker fills the BatchID and BatchName lists in AppController.
                // onResume reads the names and the submit step reads the ids.
                Intent intent = new Intent(getActivity(), CreateFeesBatchRecyclerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        start_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on today's date; the Calendar month is zero-based, just as
                // DatePickerDialog expects.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // The picker's month is zero-based, hence the +1. Month and day are then
                        // padded to two digits, so monthOfYear 2 and dayOfMonth 5 become "03" and
                        // "05" in "03/05/" plus the year.
                        String update_startdatemonth = String.valueOf(monthOfYear + 1);
                        String update_startdateday = String.valueOf(dayOfMonth);
                        String startdateday = "", startdatemonth = "";

                        if((monthOfYear + 1) < 10)
                        {
                            startdatemonth = "0" + update_startdatemonth;
                        }
                        else
                        {
                            startdatemonth = update_startdatemonth;
                        }

                        if(dayOfMonth < 10)
                        {
                            startdateday = "0" + update_startdateday;
                        }
                        else
                        {
                            startdateday = update_startdateday;
                        }
                        String update_startdateyear = String.valueOf(year);

                        String result = "";
                        result = startdatemonth + "/" + startdateday + "/" + update_startdateyear;

                        start_Date_str = result;

                        // The padded MM/dd/yyyy string is kept for posting, while the field shows
                        // it converted to the display format.
                        start_Date.setText(appController.ConvertDate(start_Date_str, "MM/dd/yyyy", shared_short_date));
                    }
                }, year, month, day);
                picker.show();
            }
        });

        // Same steps as the start date, storing the result in end_Date_str.
        end_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        String update_enddatemonth = String.valueOf(monthOfYear + 1);
                        String update_enddateday = String.valueOf(dayOfMonth);
                        String enddateday = "", enddatemonth = "";

                        if((monthOfYear + 1) < 10)
                        {
                            enddatemonth = "0" + update_enddatemonth;
                        }
                        else
                        {
                            enddatemonth = update_enddatemonth;
                        }

                        if(dayOfMonth < 10)
                        {
                            enddateday = "0" + update_enddateday;
                        }
                        else
                        {
                            enddateday = update_enddateday;
                        }
                        String update_enddateyear = String.valueOf(year);

                        String result = "";
                        result = enddatemonth + "/" + enddateday + "/" + update_enddateyear;

                        end_Date_str = result;

                        end_Date.setText(appController.ConvertDate(end_Date_str, "MM/dd/yyyy", shared_short_date));
                    }
                }, year, month, day);
                picker.show();
            }
        });

        // Same steps again, storing the result in due_Date_str.
        due_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        String update_actualdatemonth = String.valueOf(monthOfYear + 1);
                        String update_actualdateday = String.valueOf(dayOfMonth);
                        String actualdateday = "", actualdatemonth = "";

                        if((monthOfYear + 1) < 10)
                        {
                            actualdatemonth = "0" + update_actualdatemonth;
                        }
                        else
                        {
                            actualdatemonth = update_actualdatemonth;
                        }

                        if(dayOfMonth < 10)
                        {
                            actualdateday = "0" + update_actualdateday;
                        }
                        else
                        {
                            actualdateday = update_actualdateday;
                        }
                        String update_actualdateyear = String.valueOf(year);

                        String result = "";
                        result = actualdatemonth + "/" + actualdateday + "/" + update_actualdateyear;

                        due_Date_str = result;

                        due_Date.setText(appController.ConvertDate(due_Date_str, "MM/dd/yyyy", shared_short_date));
                    }
                }, year, month, day);
                picker.show();
            }
        });

        // The stored status starts as "active" and changes only when the switch is toggled, so the
        // posted value is "active" unless the user flips it.
        appController.setCreateFeesStatusSwitch("active");
        // fees category status
        switch_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    appController.setCreateFeesStatusSwitch("active");
                } else {
                    appController.setCreateFeesStatusSwitch("inactive");
                }
            }
        });

        create_btn_fees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateFeesCategoryAPICall();
            }
        });

        return view;
    }

    /**
     * Validation runs in field order: the first empty field shows its message and nothing is sent.
     * Only exact emptiness is checked, so text made of spaces passes. The date checks look at the
     * displayed text, but the values posted are the *_Date_str fields.
     */
    private void CreateFeesCategoryAPICall() {

        if (category_name.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Category Name is Required");
        } else if (multi_course.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Course is Required");
        } else if (multi_batch.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Batch is Required");
        } else if (start_Date.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Start Date is Required");
        } else if (end_Date.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("End Date is Required");
        } else if (due_Date.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Due Date is Required");
        } else if (advance_amount.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Amount is Required");
        } else if (description.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Description is Required");
        } else {
            // Hides any message left over from an earlier failed check.
            error.setVisibility(View.GONE);

            // Each batch id is appended followed by a comma, so ids 4 and 7 give "4,7,". The
            // shared pass value is rewritten on every pass and ends equal to the full string.
            newString = "";
            for (int i = 0; i < appController.getCreate_FeesCat_BatchID().size(); i++) {
                newString = newString + appController.getCreate_FeesCat_BatchID().get(i) + ","; //the newString is passed to webservice
                appController.setPass_CreateFeesCatBAtchData(newString);
            }

            // Dropping the last character removes the trailing comma, turning "4,7," into "4,7"
            // for batchIds.
            int iend = appController.getPass_CreateFeesCatBAtchData().length() - 1;
            String subString = appController.getPass_CreateFeesCatBAtchData().substring(0, iend);

            // A fresh map replaces the academic-year parameters, so only the keys below are sent.
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("feescategoryId", "0");
            params.put("feescategoryName", category_name.getText().toString());
            // This is the id from the academic-year response; it stays null if that response has
            // not arrived or failed.
            params.put("academicyearId", current_academicID);
            params.put("batchIds", subString);
            // The three dates are sent in MM/dd/yyyy from the picker strings, not from the
            // formatted text in the fields.
            params.put("startDate", start_Date_str);
            params.put("endDate", end_Date_str);
            params.put("dueDate", due_Date_str);
            params.put("advanceAmt", advance_amount.getText().toString());
            params.put("description", description.getText().toString());
            params.put("status", appController.getCreateFeesStatusSwitch());
            // The user id comes from the login preferences and defaults to 0 when absent.
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

            PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonResponse) throws JSONException {
                    try {
                        String StatusCode = "";
                        JSONObject parent = new JSONObject(jsonResponse);
                        JSONArray FeesCategoryInformation = parent.getJSONArray("FeesCategoryInformation");
                        StatusCode = FeesCategoryInformation.getJSONObject(0).getString("StatusCode");

                        if (StatusCode.equals("200")) {
                            String errorstate = FeesCategoryInformation.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), errorstate, Toast.LENGTH_SHORT).show();
                            Fragment manage_Activities = new FeesCategoryFragement();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame, manage_Activities);
                            transaction.commit();
                        } else {
                            String errorstate = FeesCategoryInformation.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), errorstate, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Parse failures are only printed; the form stays on screen with no
                        // message.
                        e.printStackTrace();
                    }
                }
            });

            String url = "https://erp-portal.example/services/ManageFeesCategoryService.asmx/InsertUpdateFeesData";
            task.execute(new String[]{url});
        }
    }

    /**
     * Runs on first display and again when the user returns from a picker activity, which is how
     * the selections reach the fields.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Course names are joined with commas and the trailing comma is trimmed, so ["A","B"]
        // gives "A,B,", then "A,B". An empty list leaves an empty field, since "" has no trailing
        // comma.
        if (appController.getCreate_NoteEmployeeCourseName() != null) {
            display_name = "";
            for (int j = 0; j < appController.getCreate_NoteEmployeeCourseName().size(); j++) {
                display_name = display_name + appController.getCreate_NoteEmployeeCourseName().get(j) + ",";
                multi_course.setText(display_name);
            }
            if (display_name.endsWith(",")) {
                display_name = display_name.substring(0, display_name.length() - 1);
            }
            multi_course.setText(display_name);
        }

        // The batch names go through the same joining. A null list, which means the selection was
        // reset or the picker never stored one, blanks the field so the submit check asks for a
        // batch.
        if (appController.getCreate_FeesCat_BatchName() != null) {
            display_batch_name = "";
            for (int j = 0; j < appController.getCreate_FeesCat_BatchName().size(); j++) {
                display_batch_name = display_batch_name + appController.getCreate_FeesCat_BatchName().get(j) + ",";
                multi_batch.setText(display_batch_name);
            }
            if (display_batch_name.endsWith(",")) {
                display_batch_name = display_batch_name.substring(0, display_batch_name.length() - 1);
            }
            multi_batch.setText(display_batch_name);
        } else {
            multi_batch.setText("");
        }
    }

}
