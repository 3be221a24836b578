/*
 * Shows a list of academic years and lets the user edit or delete each one through dialogs that
 * call a web service. getView inflates a row, fills in the name, the two dates converted to the
 * user's display pattern and a colored status label, then attaches edit and delete handlers. Both
 * handlers check the role id stored in shared preferences. Editing first fetches the record by id
 * with PostCallWSTask and fills the dialog. It also stores the record's dates in the
 * AppController, where the two date pickers later read them as their starting dates. Saving and
 * deleting post form parameters through the Volley queue, and on success R.id.frame is replaced
 * with a new AcademicYearFragement.
 */
package com.brireto.educationerp.adapter.Academics.CourseManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Academics.CourseManagement.AcademicYearFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.AcademicYearPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view and dialog fields below are class fields, not locals. Each getView call and each edit
 * click reassigns them, so they always refer to the row or dialog built most recently.
 */
public class AcademicYearAdapter extends BaseAdapter {
    Context context;
    /**
     * The constructor stores the caller's list reference, so getCount and every position lookup
     * read that same list.
     */
    ArrayList<AcademicYearPOJO> array_academics ;
    LayoutInflater inflater;
    ImageView close;
    TextView academic_name, startdate, enddate, academic_status;
    /**
     * update_start_date_str and update_end_date_str hold the exact strings sent as
     * academicStartDate and academicEndDate. The fetch callback first sets them to the server's
     * text, and a picker overwrites them with MM/dd/yyyy. shared_short_date is the pattern used
     * for everything shown on screen.
     */
    String update_start_date_str, update_end_date_str, shared_short_date;
    EditText update_academic_name, update_start_date, update_end_date;
    FontAwesomeTextview edit_ac, delete_ac;
    /**
     * Replaced on every click of a date field, so it only ever refers to the last picker opened.
     */
    DatePickerDialog picker ;
    TextView t1,t2,t3,t4;

    /**
     * Built again on each edit click and handed to PostCallWSTask for the fetch-by-id call.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;

    /*
     * Displays the academic years.
     */
    public AcademicYearAdapter(Context mainActivity, ArrayList<AcademicYearPOJO> academicYearList) {
        context = mainActivity ;
        array_academics = academicYearList ;
        // The private preferences file that every role, entity, branch and user id below is read
        // from.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Read once, at construction. When the key is missing the pattern falls back to
        // dd/MM/yyyy, and a change to the preference later does not reach an adapter that already
        // exists.
        shared_short_date=String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date),"dd/MM/yyyy"));
    }

    @Override
    public int getCount() {
        // The row count follows the list's size at the moment the list view asks for it.
        return array_academics.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes if items are inserted or removed before
        // it.
        return position;
    }

    /**
     * Assigned from the application context inside getView. Its ConvertDate method formats dates,
     * and it carries the selected start and end dates from the fetch callback to the picker
     * handlers.
     */
    AppController appController;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View rowView;

        // A new row is inflated on every call and convertView is never reused. Every lookup and
        // typeface load below therefore runs once per visible row.
        rowView = inflater.inflate(R.layout.list_academicyear, parent, false);
        // These are final so that the nested click and dialog listeners can capture them and style
        // the dialog views they create later.
        final Typeface font_icon = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        final Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        academic_name = (TextView) rowView.findViewById(R.id.academic_name) ;
        startdate = (TextView) rowView.findViewById(R.id.startdate) ;
        enddate = (TextView) rowView.findViewById(R.id.enddate) ;
        academic_status = (TextView) rowView.findViewById(R.id.academic_status) ;
        appController = (AppController) context.getApplicationContext();

        t1 = (TextView) rowView.findViewById(R.id.t1) ;
        t1.setTypeface(typeface_semibold);

        t2 = (TextView) rowView.findViewById(R.id.t2) ;
        t2.setTypeface(typeface_semibold);

        t3 = (TextView) rowView.findViewById(R.id.t3) ;
        t3.setTypeface(typeface_semibold);

        t4 = (TextView) rowView.findViewById(R.id.t4) ;
        t4.setTypeface(typeface_semibold);

        academic_name.setTypeface(typeface_regular);
        startdate.setTypeface(typeface_regular);
        enddate.setTypeface(typeface_regular);
        academic_status.setTypeface(typeface_semibold);

        academic_name.setText(array_academics.get(position).getAcademic_name());

        // List dates arrive as month-day-year with dashes and are rewritten in the preference
        // pattern. With the default dd/MM/yyyy, the day moves to the front and the separators
        // become slashes.
        String sdate = appController.ConvertDate(array_academics.get(position).getAcademic_startDate(), "MM-dd-yyyy",shared_short_date);
        String edate= appController.ConvertDate(array_academics.get(position).getAcademic_endDate(), "MM-dd-yyyy", shared_short_date);
        startdate.setText(sdate);
        enddate.setText(edate);

        academic_status.setText(array_academics.get(position).getAcademic_status());
        // Only the exact texts "In-Active" and "Active" get a background color. Any other status
        // keeps the layout's default background.
        if (academic_status.getText().equals("In-Active")) {
            academic_status.setBackgroundColor(context.getResources().getColor(R.color.in_active));
        }
        if (academic_status.getText().equals("Active"))
        {
            academic_status.setBackgroundColor(context.getResources().getColor(R.color.active));

        }

        // The role is stored as an int, with 0 as the default when missing. It is turned into a
        // String so it can be compared with "3" here and inside both click handlers.
        final String ROLEID = String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_roleid),0));

        edit_ac = (FontAwesomeTextview) rowView.findViewById(R.id.edit_ac);
        edit_ac.setTypeface(font_icon);
        delete_ac = (FontAwesomeTextview) rowView.findViewById(R.id.delete_ac);
        delete_ac.setTypeface(font_icon);

        // Role 3 may not edit or delete, so its actions are dimmed
        if (ROLEID.equals("3"))
        {
            // Lowering the alpha only dims the icons. The clicks still reach the listeners, and
            // each listener rechecks the role itself.
            edit_ac.setAlpha(0.5f);
            delete_ac.setAlpha(0.5f);
        }
        else
        {
            edit_ac.setAlpha(1f);
            delete_ac.setAlpha(1f);
        }

        edit_ac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The role is checked again at click time. Role 3 gets a toast, and no dialog or
                // request is made.
                if (ROLEID.equals("3")) {
                    Toast.makeText(context, "You have No authority to edit this data", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // The dialog is built on the context of the clicked view's root, and its
                    // layout is inflated without a parent so that setView can attach it.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.update_popup_academicyear, null);
                    dialogBuilder.setView(dialogView);

                    final AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();
                    // These are stored in adapter fields rather than locals so the date and submit
                    // listeners declared later in this handler can reach them. Each edit click
                    // rebinds them to its own dialog.
                    error = (TextView) dialogView.findViewById(R.id.error);
                    update_academic_name = (EditText) dialogView.findViewById(R.id.update_academic_name);
                    update_start_date = (EditText) dialogView.findViewById(R.id.update_start_date);
                    update_end_date = (EditText) dialogView.findViewById(R.id.update_end_date);
                    create_btn_academicYear = (LinearLayout) dialogView.findViewById(R.id.create_btn_academicYear);

                    close = (ImageView) dialogView.findViewById(R.id.close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                        }
                    });
                    update_academic_name.setTypeface(typeface_semibold);
                    update_start_date.setTypeface(typeface_regular);
                    update_end_date.setTypeface(typeface_regular);

                    TextView btn_title = (TextView) dialogView.findViewById(R.id.btn_title);
                    btn_title.setTypeface(typeface_semibold);

                    TextView t1 = (TextView) dialogView.findViewById(R.id.t1);
                    t1.setTypeface(typeface_semibold);

                    TextView t2 = (TextView) dialogView.findViewById(R.id.t2);
                    t2.setTypeface(typeface_semibold);

                    // Parameters for the fetch-by-id call. The entity and branch ids become "0"
                    // when they are missing from preferences.
                    params = new HashMap<String, String>();

                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                    params.put("academicId", array_academics.get(position).getAcademic_id());
                    Log.e("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                    Log.e("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                    Log.e("academicId", array_academics.get(position).getAcademic_id());

                    // The callback expects an AcademicYearInformation array. Element 0 carries
                    // StatusCode, DisplayMessage and isUpdate, and element 1 carries the record's
                    // ACADEMICNAME, STARTDATE and ENDDATE.
                    PostCallWSTask postCallWSTask = new PostCallWSTask(context, params, new GetJSONListener() {

                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                            try {
                                JSONObject obj = new JSONObject(jsonFromNet);
                                JSONArray jsonArray = obj.getJSONArray("AcademicYearInformation");

                                if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                    String Academic_Name = jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                                    String start_date = jsonArray.getJSONObject(1).getString("STARTDATE");
                                    // Dashes are swapped for slashes so that the same text can be
                                    // parsed with the MM/dd/yyyy pattern here and split on "/" by
                                    // the picker handlers. So month-dash-day-dash-year becomes
                                    // month/day/year.
                                    String start_date_slash = start_date.replace("-","/");
                                    String end_date = jsonArray.getJSONObject(1).getString("ENDDATE");
                                    String end_date_slash = end_date.replace("-","/");
                                    // isUpdate decides whether the save button is shown. With a
                                    // value of 1 it is visible. With any other value it is gone,
                                    // and nothing can be submitted from this dialog.
                                    int currentyear = jsonArray.getJSONObject(0).getInt("isUpdate");

                                    // These keep the unchanged server strings, dashes included. If
                                    // the user never opens a picker, that text is what gets posted
                                    // as the start or end date.
                                    update_start_date_str = start_date;
                                    update_end_date_str = end_date;

                                    update_academic_name.setText(Academic_Name);
                                    update_start_date.setText(appController.ConvertDate(start_date_slash, "MM/dd/yyyy", shared_short_date));
                                    update_end_date.setText(appController.ConvertDate(end_date_slash, "MM/dd/yyyy", shared_short_date));

                                    if (currentyear == 1)
                                    {
                                        create_btn_academicYear.setVisibility(View.VISIBLE);
                                    }
                                    else
                                    {
                                        create_btn_academicYear.setVisibility(View.GONE);
                                    }

                                    // The pickers split these on "/" and read month, day and year
                                    // in that order. That is why the slash form is stored here and
                                    // not the raw form.
                                    appController.setSelected_start_academicDate(start_date_slash);
                                    appController.setSelected_end_academicDate(end_date_slash);
                                }else {
                                    // For any status other than "200", only the server's
                                    // DisplayMessage is shown, and the dialog stays open with its
                                    // fields empty.
                                    String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();

                                }
                            } catch (Exception e) {
                                // A parse failure, such as a missing key or an array with fewer
                                // than two elements, is only printed. The dialog stays as it was.
                                e.printStackTrace();
                            }
                        }
                    });

                    // The POST starts here, and the dialog fields fill in only when the callback
                    // runs.
                    postCallWSTask.execute("https://erp-services.example/services/AcademicYearService.asmx/GetAcademicYearById");

                    update_start_date.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {

                            // Open the picker at the stored start date (MM/dd/yyyy)
                            Calendar c = Calendar.getInstance();

                            // The stored date must have exactly three numeric parts in the order
                            // month/day/year. Too few parts, or text that is not numeric, throws
                            // inside this click handler.
                            String default_start_date = appController.getSelected_start_academicDate();
                            Log.e("default_start_date",default_start_date);
                            String delims1_1 ="[/]";
                            String[] current_date =  default_start_date.split(delims1_1);
                            String vmonth = current_date[0];
                            String vdate= current_date[1];
                            String vyear= current_date[2];
                            // Calendar months start at zero, so a month part of 4 is set as 3.
                            c.set(Calendar.YEAR, Integer.parseInt(vyear));
                            c.set(Calendar.MONTH, Integer.parseInt(vmonth)-1);
                            c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(vdate));

                            // Reading the values back gives the picker the normalized date. The
                            // default lenient Calendar rolls an out-of-range day, such as 31 in a
                            // 30-day month, into the next month.
                            final int vmday = c.get(Calendar.DAY_OF_MONTH);
                            final int vmm = c.get(Calendar.MONTH);
                            final int vmyyyy = c.get(Calendar.YEAR);

                            Log.e("day",String.valueOf(vmday));
                            Log.e("month",String.valueOf(vmm));
                            Log.e("year",String.valueOf(vmyyyy));


                            picker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                    // DatePicker reports months starting at zero, so one is added
                                    // back before the date is formatted.
                                    monthOfYear = monthOfYear + 1;
                                    String monthOfYear_s = monthOfYear + "";

                                    String dayOfMonth_s = dayOfMonth + "";
                                    // The month and day are padded to two digits so the text
                                    // matches MM/dd/yyyy. For example, month index 2 and day 7
                                    // become "03/07/" followed by the year.
                                    if (monthOfYear < 10) {
                                        monthOfYear_s = "0" + monthOfYear;
                                    }

                                    if (dayOfMonth < 10) {
                                        dayOfMonth_s = "0" + dayOfMonth;
                                    }

                                    // Only the posted string and the displayed text change here.
                                    // The AppController value is left as it was, so reopening this
                                    // picker starts again at the fetched start date.
                                    update_start_date_str =  monthOfYear_s + "/" + dayOfMonth_s + "/" + year;
                                    update_start_date.setText(appController.ConvertDate(update_start_date_str, "MM/dd/yyyy", shared_short_date));

                                }
                            }, vmyyyy, vmm, vmday);
                            picker.show();


                        }
                    });

                    // This mirrors the start-date handler, but it reads the stored end date and
                    // writes update_end_date_str.
                    update_end_date.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Calendar c = Calendar.getInstance();

                            String default_end_date = appController.getSelected_end_academicDate();
                            String delims1_1 ="[/]";
                            String[] current_date =  default_end_date.split(delims1_1);
                            String vmonth = current_date[0];
                            String vdate= current_date[1];
                            String vyear= current_date[2];
                            Log.e("default_end_date",default_end_date);

                            Log.e("month",vmonth);

                            c.set(Calendar.YEAR, Integer.parseInt(vyear));
                            c.set(Calendar.MONTH, Integer.parseInt(vmonth)-1);
                            c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(vdate));

                            final int vmday = c.get(Calendar.DAY_OF_MONTH);
                            final int vmm = c.get(Calendar.MONTH);
                            final int vmyyyy = c.get(Calendar.YEAR);

                            picker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    monthOfYear = monthOfYear + 1;
                                    String monthOfYear_s = monthOfYear + "";

                                    String dayOfMonth_s = dayOfMonth + "";
                                    if (monthOfYear < 10) {
                                        monthOfYear_s = "0" + monthOfYear;
                                    }

                                    if (dayOfMonth < 10) {
                                        dayOfMonth_s = "0" + dayOfMonth;
                                    }
                                    // From now on the submitted end date has the slash MM/dd/yyyy
                                    // form, replacing the server's original text.
                                    update_end_date_str = monthOfYear_s + "/" + dayOfMonth_s + "/" + year;
                                    update_end_date.setText(appController.ConvertDate(update_end_date_str, "MM/dd/yyyy", shared_short_date));
                                }
                            }, vmyyyy, vmm, vmday);
                            picker.show();
                        }
                    });

                    /*
                     * Submits the updated academic year.
                     */

                    create_btn_academicYear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The three checks run in order, and only the first empty field's
                            // message is shown. They test the displayed text only, not whether the
                            // dates make sense.
                            if (update_academic_name.getText().toString().equals("")){
                                error.setVisibility(View.VISIBLE);
                                error.setText("Academic name is Required");
                            }
                            else if (update_start_date.getText().toString().equals("")) {
                                error.setVisibility(View.VISIBLE);
                                error.setText("Start date is Required");
                            }
                            else if (update_end_date.getText().toString().equals("")) {
                                error.setVisibility(View.VISIBLE);
                                error.setText("End Date is Required");
                            }
                            else {

                                // A Volley POST whose form body comes from the getParams override
                                // below. Its listeners run on the main thread, so they can touch
                                // the dialog and show toasts.
                                StringRequest sr = new StringRequest(Request.Method.POST, "https://erp-services.example/services/AcademicYearService.asmx/InsertUpdateAcademicYear", new com.android.volley.Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {

                                        try {
                                            JSONObject responseOBJ = new JSONObject(response);
                                            Log.e("responseOBJ", String.valueOf(responseOBJ));

                                            JSONArray academicYearInformation = responseOBJ.getJSONArray("AcademicYearInformation");
                                            // On status "200" the dialog closes, the server's
                                            // message is shown, and R.id.frame is replaced with a
                                            // new AcademicYearFragement. notifyDataSetChanged on
                                            // its own just redraws from the unchanged list.
                                            if (academicYearInformation.getJSONObject(0).getString("StatusCode").equals("200")){
                                                alertDialog.dismiss();
                                                Toast.makeText(context,academicYearInformation.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                                                AcademicYearAdapter.this.notifyDataSetChanged();
                                                AcademicYearFragement academicYearFragement = new AcademicYearFragement();
                                                // The cast requires the adapter's context to be an
                                                // AppCompatActivity. If it is not, the
                                                // ClassCastException lands in the catch below and
                                                // the frame is not replaced.
                                                FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                transaction.replace(R. id.frame, academicYearFragement);
                                                transaction.commit();
                                            }else {
                                                Toast.makeText(context,academicYearInformation.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                                                alertDialog.dismiss();
                                            }
                                        }
                                        catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }, new com.android.volley.Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // When there is no network the user gets a fixed message.
                                        // Otherwise the Volley error message is logged and shown
                                        // in a toast.
                                        if(!Utilities.isNetworkAvailable(context)){
                                            Toast.makeText(context,"Could not load data, please Check Network Connection!",Toast.LENGTH_LONG).show();
                                        }
                                        else {
                                            Log.e("error ", String.valueOf(error.getMessage()));
                                            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();

                                        }
                                    }
                                }) {

                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {

                                        Map<String, String> parameters = new HashMap<String, String>();
                                        parameters.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                                        parameters.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                                        parameters.put("academicId", array_academics.get(position).getAcademic_id());
                                        parameters.put("academicYearName", update_academic_name.getText().toString());
                                        parameters.put("academicStartDate", update_start_date_str);
                                        parameters.put("academicEndDate", update_end_date_str);
                                        // The current academic year id comes from the
                                        // AppController. enableDays and contextAcademicYearId come
                                        // from preferences, and each falls back to "0" when
                                        // missing.
                                        parameters.put("currentAcademicyrId", appController.getAcademics_status_trueId());
                                        parameters.put("enableDays", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_total_days),0)));
                                        parameters.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid),0)));
                                        parameters.put("contextAcademicYearId", sharedpreferences.getString(context.getResources().getString(R.string.academic_year),"0"));


                                        Log.e("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                                        Log.e("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                                        Log.e("academicId", array_academics.get(position).getAcademic_id());
                                        Log.e("academicYearName", update_academic_name.getText().toString());
                                        Log.e("academicStartDate", update_start_date_str);
                                        Log.e("academicEndDate", update_end_date_str);
                                        Log.e("currentAcademicyrId", appController.getAcademics_status_trueId());
                                        Log.e("enableDays", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_total_days),0)));
                                        Log.e("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid),0)));
                                        Log.e("contextAcademicYearId", sharedpreferences.getString(context.getResources().getString(R.string.academic_year),"0"));
                                        return parameters;
                                    }
                                };
                                // The request goes onto the shared queue held by the AppController
                                // singleton, and it runs asynchronously from there.
                                AppController.getInstance().addToRequestQueue(sr);
                            }
                        }
                    });
                }
            }
        });

        /*
         * Deletes the academic year after confirmation.
         */

        delete_ac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same role gate as in the edit handler. Role 3 only gets a toast, and the
                // confirmation never opens.
                if (ROLEID.equals("3")) {
                    Toast.makeText(context, "You have No authority to Delete this data", Toast.LENGTH_SHORT).show();

                }
                else
                    {
                     AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                        LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext()
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        // A confirmation layout with a close icon, a cancel button and a confirm
                        // button. Only the confirm button sends a request.
                        View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                        dialogBuilder.setView(dialogView);

                        final AlertDialog alertDialog = dialogBuilder.create();
                        alertDialog.show();

                        ImageView closepopup = (ImageView) dialogView.findViewById(R.id.closepopup);
                        Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                        Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);

                        TextView title = (TextView) dialogView.findViewById(R.id.title);
                        title.setTypeface(typeface_semibold);
                        TextView description = (TextView) dialogView.findViewById(R.id.description);
                        description.setTypeface(typeface_regular);

                        cancel.setTypeface(typeface_semibold);
                        okay_delete_item.setTypeface(typeface_semibold);

                        // The close icon and the cancel button both only dismiss the dialog, so
                        // the record is left untouched.
                        closepopup.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                            }
                        });

                        okay_delete_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The delete call is a Volley POST that carries only the three ids
                                // from the getParams override below.
                                StringRequest sr = new StringRequest(Request.Method.POST, "https://erp-services.example/services/AcademicYearService.asmx/DeleteAcademicYearData", new com.android.volley.Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {

                                        try {
                                            JSONObject responseOBJ = new JSONObject(response);
                                            JSONArray jsonArray = responseOBJ.getJSONArray("AcademicYearInformation");
                                            // On success the dialog closes and the frame is
                                            // replaced, the same as after a save. On failure the
                                            // message is shown but the dialog stays open, so the
                                            // user can try again or cancel.
                                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){
                                                alertDialog.dismiss();
                                                Toast.makeText(context,jsonArray.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                                                AcademicYearAdapter.this.notifyDataSetChanged();
                                                AcademicYearFragement academicYearFragement = new AcademicYearFragement();
                                                FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                transaction.replace(R. id.frame, academicYearFragement);
                                                transaction.commit();
                                            }else {
                                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }, new com.android.volley.Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // This error handling matches the save request. There is a
                                        // fixed message when offline, and otherwise the Volley
                                        // error message.
                                        if(!Utilities.isNetworkAvailable(context)){
                                            Toast.makeText(context,"Could not load data, please Check Network Connection!",Toast.LENGTH_LONG).show();
                                        }
                                        else{
                                            Log.e("error ", String.valueOf(error.getMessage()));
                                            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();

                                        }
                                    }
                                }) {

                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {

                                        Map<String, String> parameters = new HashMap<String, String>();
                                        parameters.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                                        parameters.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                                        // position was captured when this row was built. If the
                                        // list changes before the click, the id sent is whichever
                                        // item now sits at that index.
                                        parameters.put("academicId", array_academics.get(position).getAcademic_id());
                                        return parameters;
                                    }
                                };
                                AppController.getInstance().addToRequestQueue(sr);
                            }
                        });
                    }

            }
        });

        // The row is returned with its listeners attached, and those listeners keep this row's
        // position and role string.
        return rowView;
    }

    /**
     * These are bound on each edit click to the error label and save button of the dialog being
     * built. The submit handler reads them through these fields.
     */
    TextView error;
    LinearLayout create_btn_academicYear;

}
