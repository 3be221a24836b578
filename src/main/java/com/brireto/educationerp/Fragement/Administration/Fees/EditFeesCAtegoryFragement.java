/*
 * Loads one fees category by posting its id and academic year, fills the form and AppController's
 * edit picker fields from the returned row, and posts the whole form back on save. Each date
 * exists twice: the field shows the user's short format, while start_Date_str, end_Date_str and
 * due_Date_str keep the MM/dd/yyyy text that goes into the request. The load and every date pick
 * update both. The course and batch picker activities pass their choices through AppController,
 * and onResume copies the picked names into the two fields. A save with status "200" returns to
 * the category list.
 */
package com.brireto.educationerp.Fragement.Administration.Fees;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.brireto.educationerp.Activity.EditFeesBatchActivity;
import com.brireto.educationerp.Activity.EditFeesCourseActivity;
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
 * Edits the fees category chosen in the category list (its id and academic year are held in
 * AppController) on the create form's layout. The course and batch are picked one each in the
 * edit pickers, which write the Default_edit fields of AppController. Dates are shown in the
 * user's short date format and sent as MM/dd/yyyy.
 */
public class EditFeesCAtegoryFragement extends Fragment {

    /**
     * multi_course and multi_batch show names and are only checked for emptiness; the request
     * takes the batch id from AppController.
     */
    EditText multi_course, multi_batch, category_name, start_Date, end_Date, due_Date, advance_amount, description;
    TextView academic_year_txt, error;
    LinearLayout backBtn, create_btn_fees;
    Switch switch_status;
    AppController appController;
    SharedPreferences sharedpreferences;
    DatePickerDialog picker;
    /**
     * status starts as "active" and is kept in step with the switch by its listener and by the
     * load.
     */
    String end_Date_str, due_Date_str, start_Date_str, shared_short_date, status = "active";
    Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_create_fees, container, false);
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The user's short display pattern, or "dd/MM/yyyy" when none is stored; used only for the
        // text shown in the date fields.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new FeesCategoryFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment);
                transaction.commit();
            }
        });

        category_name = (EditText) view.findViewById(R.id.category_name);
        academic_year_txt = (TextView) view.findViewById(R.id.academic_year_txt);
        multi_course = (EditText) view.findViewById(R.id.multi_course);
        multi_batch = (EditText) view.findViewById(R.id.multi_batch);
        start_Date = (EditText) view.findViewById(R.id.start_Date);
        end_Date = (EditText) view.findViewById(R.id.end_Date);
        due_Date = (EditText) view.findViewById(R.id.due_Date);
        advance_amount = (EditText) view.findViewById(R.id.advance_amount);
        description = (EditText) view.findViewById(R.id.description);
        switch_status = (Switch) view.findViewById(R.id.switch_status);
        error = (TextView) view.findViewById(R.id.error);
        create_btn_fees = (LinearLayout) view.findViewById(R.id.create_btn_fees);

        // The picker fields are cleared and filled again from the loaded category.
        appController.setDefault_editfeesCourseId(null);
        appController.setDefault_editFeesCourseName(null);
        appController.setDefault_editFeesBatchId(null);
        appController.setDefault_editFeesBatchName(null);

        multi_course.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A new course drops the batch chosen under the previous one.
                appController.setDefault_editFeesBatchId(null);
                appController.setDefault_editFeesBatchName(null);
                Intent intent = new Intent(getActivity(), EditFeesCourseActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        multi_batch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), EditFeesBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        start_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(start_Date, 0);
            }
        });
        end_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(end_Date, 1);
            }
        });
        due_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(due_Date, 2);
            }
        });

        switch_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The load's setChecked also triggers this listener when the switch state changes;
                // it writes the same value the load has just set.
                status = isChecked ? "active" : "inactive";
            }
        });

        create_btn_fees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateFeesCategoryAPICall();
            }
        });

        getFeesCategoryData();
        return view;
    }

    /**
     * which: 0 start, 1 end, 2 due date. The picked date is kept as MM/dd/yyyy.
     */
    private void pickDate(final EditText field, final int which) {
        // The dialog opens on today's date, not on the date already in the field.
        final Calendar cldr = Calendar.getInstance();
        picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is 0-based, so it is raised by one, and month and day are padded to
                // two digits, e.g. month index 2 and day 5 give "03/05/" followed by the year.
                String month = (monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : String.valueOf(monthOfYear + 1);
                String day = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                String result = month + "/" + day + "/" + year;
                if (which == 0) {
                    start_Date_str = result;
                } else if (which == 1) {
                    end_Date_str = result;
                } else {
                    due_Date_str = result;
                }
                // The field shows the converted text. With the "dd/MM/yyyy" pattern, "03/05/…" is
                // shown as "05/03/…", while the _str field keeps "03/05/…".
                field.setText(appController.ConvertDate(result, "MM/dd/yyyy", shared_short_date));
            }
        }, cldr.get(Calendar.YEAR), cldr.get(Calendar.MONTH), cldr.get(Calendar.DAY_OF_MONTH));
        picker.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first show and again each time a picker closes. A null name blanks the
        // field, which then fails the save check.
        if (appController.getDefault_editFeesCourseName() != null) {
            multi_course.setText(appController.getDefault_editFeesCourseName());
        } else {
            multi_course.setText("");
        }
        if (appController.getDefault_editFeesBatchName() != null) {
            multi_batch.setText(appController.getDefault_editFeesBatchName());
        } else {
            multi_batch.setText("");
        }
    }

    private void getFeesCategoryData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The category id and academic year come from the list screen's selection in
        // AppController.
        params.put("feescategoryId", appController.getSelected_fees_categoryId());
        params.put("academicyearId", appController.getSelected_fees_categoryAcademicId());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonResponse) throws JSONException {
                try {
                    JSONArray information = new JSONObject(jsonResponse).getJSONArray("FeesCategoryInformation");
                    if (information.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Element 0 holds the status; the category's data is the row at index 1.
                        JSONObject row = information.getJSONObject(1);
                        category_name.setText(row.getString("CATEGORYNAME"));
                        academic_year_txt.setText(row.getString("ACADEMICNAME"));
                        appController.setDefault_editfeesCourseId(row.getString("COURSEID"));
                        appController.setDefault_editFeesCourseName(row.getString("COURSENAME"));
                        appController.setDefault_editFeesBatchId(row.getString("BATCHID"));
                        appController.setDefault_editFeesBatchName(row.getString("BATCHNAME"));
                        multi_course.setText(row.getString("COURSENAME"));
                        multi_batch.setText(row.getString("BATCHNAME"));
                        // The DISPLAY*DATE values are taken as MM/dd/yyyy. They are sent back
                        // unchanged unless the user picks a new date.
                        start_Date_str = row.getString("DISPLAYSTARTDATE");
                        end_Date_str = row.getString("DISPLAYENDDATE");
                        due_Date_str = row.getString("DISPLAYDUEDATE");
                        start_Date.setText(appController.ConvertDate(start_Date_str, "MM/dd/yyyy", shared_short_date));
                        end_Date.setText(appController.ConvertDate(end_Date_str, "MM/dd/yyyy", shared_short_date));
                        due_Date.setText(appController.ConvertDate(due_Date_str, "MM/dd/yyyy", shared_short_date));
                        advance_amount.setText(row.getString("DOWNPAYMENTAMOUNT"));
                        description.setText(row.getString("DESCRIPTION"));
                        // Any status text other than "inactive", in any letter case, counts as
                        // active.
                        status = row.getString("STATUS").equalsIgnoreCase("inactive") ? "inactive" : "active";
                        switch_status.setChecked(status.equals("active"));
                    } else {
                        Toast.makeText(getActivity(), information.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Errors are only printed; the form keeps the cleared picker fields and
                    // whatever it already showed.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageFeesCategoryService.asmx/GetFeesCategoryById");
    }

    /**
     * Same checks, in the same order, and the same request as the create screen, with the
     * category's own id.
     */
    private void UpdateFeesCategoryAPICall() {
        // The checks run in this order and only the first failure is shown. Only an empty string
        // fails, so a field holding spaces passes.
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
            error.setVisibility(View.GONE);
            // The single batch id chosen in the edit picker is copied into the Pass field, which
            // is then sent as batchIds.
            appController.setPass_EditFeesCatBatchData(appController.getDefault_editFeesBatchId());

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("feescategoryId", appController.getSelected_fees_categoryId());
            params.put("feescategoryName", category_name.getText().toString());
            params.put("academicyearId", appController.getSelected_fees_categoryAcademicId());
            params.put("batchIds", appController.getPass_EditFeesCatBatchData());
            // The dates sent are the MM/dd/yyyy strings set by the load or a pick, not the text
            // shown in the fields.
            params.put("startDate", start_Date_str);
            params.put("endDate", end_Date_str);
            params.put("dueDate", due_Date_str);
            params.put("advanceAmt", advance_amount.getText().toString());
            params.put("description", description.getText().toString());
            params.put("status", status);
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonResponse) throws JSONException {
                    try {
                        JSONArray information = new JSONObject(jsonResponse).getJSONArray("FeesCategoryInformation");
                        // The message is toasted whatever the status; only "200" switches back to
                        // the category list.
                        Toast.makeText(getActivity(), information.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        if (information.getJSONObject(0).getString("StatusCode").equals("200")) {
                            Fragment fragment = new FeesCategoryFragement();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame, fragment);
                            transaction.commit();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-portal.example/services/ManageFeesCategoryService.asmx/InsertUpdateFeesData");
        }
    }
}
