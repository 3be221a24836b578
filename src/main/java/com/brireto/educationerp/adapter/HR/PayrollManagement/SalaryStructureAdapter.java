/*
 * Renders one list row per salary structure and wires that row's edit, delete and status actions
 * to the server. Each row shows the item's name, its status (green for "Active", red for
 * "In-Active") and its start and end dates, which AppController.ConvertDate turns from MM/dd/yyyy
 * into the short pattern saved in preferences. Edit opens a dialog that first fetches the
 * structure by id through PostCallWSTask and then posts the edited values. Delete and status
 * change confirm in a dialog and then post a Volley StringRequest on AppController's queue. Every
 * reply is read as a SalaryStructureInformation array whose first element carries StatusCode and
 * DisplayMessage; on "200" the host fragment in R.id.frame is replaced with a new
 * SalaryStructureFragement, otherwise the message is toasted. The selected_* fields, params, error
 * and picker are shared by all rows, so they hold whatever the most recently opened dialog wrote.
 */
package com.brireto.educationerp.adapter.HR.PayrollManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.SalaryStructureFragement;
import com.brireto.educationerp.POJO.HR.PayrollManagement.SalaryStructurePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalaryStructureAdapter extends BaseAdapter {
    /**
     * Must be an AppCompatActivity, because the success handlers cast it to get the support
     * fragment manager, and its application context must be an AppController.
     */
    Context context;
    LayoutInflater inflater;
    TextView t1,t2,t3,t4;
    FontAwesomeTextview edit_salary_structure,delete_salary_structure;
    TextView error;



    /**
     * Held by reference, not copied: getCount and every handler read positions from this list, so
     * changes made elsewhere show up on the next redraw.
     */
    ArrayList<SalaryStructurePOJO> array_salary_structure;
    TextView structure_name,start_date,end_date,status;
    AppController appController;
    /**
     * Request parameters for the edit dialog's fetch and save; each request assigns a fresh map
     * before filling it.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    /**
     * Holds the most recently built date picker, whichever edit dialog opened it.
     */
    DatePickerDialog picker;
    /**
     * Start and end dates in the server's MM/dd/yyyy form. They are null until an edit dialog's
     * details reply arrives, and the date pickers and the save request read and write them.
     */
    String selected_start_Date,selected_end_Date;
    /**
     * Name and status from the details reply; the status is sent back unchanged on save.
     */
    String selected_salary_structurename,selected_status;
    /**
     * Target pattern for every displayed date, read once when the adapter is built.
     */
    String shared_short_date;
    String startdate_str_edit,enddate_str_edit;

    public SalaryStructureAdapter(Context context, ArrayList<SalaryStructurePOJO> array_salary_structure) {
        this.context = context;
        this.array_salary_structure = array_salary_structure;
        // The "EducationERP" preferences file supplies the login entity, branch and user ids, as
        // well as the date display pattern.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // Falls back to "dd/MM/yyyy" when no display pattern has been stored, so the display
        // always has a target pattern.
        shared_short_date=String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date),"dd/MM/yyyy"));




    }

    /**
     * The row count is the list size, so an empty list renders no rows and no handlers.
     */
    @Override
    public int getCount() {
        return array_salary_structure.size();
    }

    /**
     * Returns the position itself rather than the element, so code that needs the salary structure
     * must index array_salary_structure.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    /**
     * The position doubles as the row id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a fresh row on every call and ignores convertView, so no colour or listener carries
     * over from an earlier row. The t1..t4 and value fields point only at the latest row, which is
     * why the handlers capture the final view and position instead.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.list_salary_structure, parent, false);
        // The Font Awesome face gives the edit and delete views their icon glyphs.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        // Cast to AppController so that ConvertDate can be called on each date in the row and the
        // dialogs.
        appController= (AppController) context.getApplicationContext();

        // The SemiBold face is for the t1..t4 labels and the dialog titles and buttons; the
        // Regular face is for the value fields.
        final Typeface myCustomFont = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface myCustomFont2 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        t1= (TextView) view.findViewById(R.id.t1);
        t1.setTypeface(myCustomFont);
        t2= (TextView) view.findViewById(R.id.t2);
        t2.setTypeface(myCustomFont);
        t3= (TextView) view.findViewById(R.id.t3);
        t3.setTypeface(myCustomFont);
        t4= (TextView) view.findViewById(R.id.t4);
        t4.setTypeface(myCustomFont);
        structure_name= (TextView) view.findViewById(R.id.structure_name);
        start_date= (TextView) view.findViewById(R.id.start_date);
        end_date= (TextView) view.findViewById(R.id.end_date);
        status= (TextView) view.findViewById(R.id.status);
        structure_name.setTypeface(myCustomFont2);
        start_date.setTypeface(myCustomFont2);
        end_date.setTypeface(myCustomFont2);
        status.setTypeface(myCustomFont2);
        edit_salary_structure= (FontAwesomeTextview) view.findViewById(R.id.edit_salary_structure);
        delete_salary_structure= (FontAwesomeTextview) view.findViewById(R.id.delete_salary_structure);
        edit_salary_structure.setTypeface(font);
        delete_salary_structure.setTypeface(font);

        // Name and status are shown as the server sent them; the status text also decides the
        // colour below.
        structure_name.setText(array_salary_structure.get(position).getSalaryStuructureName());
        status.setText(array_salary_structure.get(position).getStatus());

        array_salary_structure.get(position).getDisplayStartDate();
        array_salary_structure.get(position).getDisplatEndDate();

        // Both dates are parsed as MM/dd/yyyy and re-rendered in shared_short_date.
        start_date.setText(appController.ConvertDate(array_salary_structure.get(position).getDisplayStartDate(),"MM/dd/yyyy",shared_short_date));
        end_date.setText(appController.ConvertDate(array_salary_structure.get(position).getDisplatEndDate(),"MM/dd/yyyy",shared_short_date));








        // Exact string match: "Active" gets green, "In-Active" gets red, and any other text keeps
        // the layout's default background.
        if(status.getText().toString().equals("Active")){

            status.setBackgroundColor(Color.parseColor("#5cb85c"));

        }
        else if(status.getText().toString().equals("In-Active")){

            status.setBackgroundColor(Color.RED);

        }


        // Editing is a two-step flow: the dialog opens empty, a details request fills it, and the
        // save button posts the edited values.
        edit_salary_structure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The builder uses the row's root-view context, while the details and save tasks
                // use the adapter's context.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int layout = R.layout.edit_salary_structure;
                View dialogView = inflater.inflate(layout, null);
                dialogBuilder.setView(dialogView);
                final AlertDialog b = dialogBuilder.create();
                // The dialog is shown before its fields are filled, so the inputs stay empty until
                // the details reply arrives, or stay empty if that reply fails.
                b.show();
                // These local start_date and end_date EditTexts hide the row fields of the same
                // name, and the picker and save listeners below act on these dialog fields.
                final EditText new_structure_name= (EditText) dialogView.findViewById(R.id.new_structure_name);
                final EditText start_date= (EditText) dialogView.findViewById(R.id.start_date);
                final EditText end_date= (EditText) dialogView.findViewById(R.id.end_date);
                // Stored in the shared field, so it always points to the error view of the most
                // recently opened edit dialog.
                error= (TextView) dialogView.findViewById(R.id.error);
                // This layout acts as the save button; the details reply decides whether it is
                // shown.
                final LinearLayout update_popup_structure= (LinearLayout) dialogView.findViewById(R.id.update_popup_structure);





                // Closing only dismisses the dialog and sends nothing; the selected_* fields keep
                // whatever the fetch set.
                ImageView close= (ImageView) dialogView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        b.dismiss();
                    }
                });

                //get salarystructure details by Id
                params = new HashMap<String, String>();

                // Login entity and branch ids are stored as ints and fall back to 0 when missing;
                // they are sent as decimal strings.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                // The id comes from the item at this row's captured position, so it refers to
                // whichever structure occupies that position when the tap happens.
                params.put("salaryStructureId", array_salary_structure.get(position).getSalaryStructureID());


                // Posts params and hands the raw reply text to the listener once the call
                // completes.
                PostCallWSTask getSalaryStructureTask = new PostCallWSTask(
                        context, params,
                        new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                try {

                                    // Expected reply shape: element 0 of
                                    // SalaryStructureInformation holds StatusCode and
                                    // DisplayMessage, and element 1 holds the record.
                                    JSONObject obj = new JSONObject(jsonFromNet);
                                    JSONArray jarr = obj.getJSONArray("SalaryStructureInformation");
                                    // StatusCode is compared as the string "200"; any other value
                                    // goes to the message branch.
                                    if (jarr.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        jarr.getJSONObject(1).getString("SALARYSTRUCTUREID");
                                         selected_salary_structurename=jarr.getJSONObject(1).getString("STRUCTURENAME");
                                        // Dates are kept raw in MM/dd/yyyy, because the pickers
                                        // split them on "/" and the save request sends them as
                                        // they are.
                                        selected_start_Date=jarr.getJSONObject(1).getString("DISPLAYSTARTDATE");
                                        selected_end_Date=jarr.getJSONObject(1).getString("DISPLAYENDDATE");
                                        String UPDATE_FLAG=jarr.getJSONObject(1).getString("UPDATEFLAG");
                                        // Only the exact value "Hide" hides the save button; any
                                        // other flag shows it.
                                        if(UPDATE_FLAG.equals("Hide")){

                                            update_popup_structure.setVisibility(View.GONE);

                                        }
                                        else {

                                            update_popup_structure.setVisibility(View.VISIBLE);
                                        }

                                        // Status cannot be edited in this dialog; it is kept only
                                        // so that the save request can send it back.
                                        selected_status=jarr.getJSONObject(1).getString("STATUS");

                                        new_structure_name.setText(selected_salary_structurename);
                                        // Only the display copies are converted;
                                        // selected_start_Date and selected_end_Date stay in server
                                        // form.
                                        start_date.setText(appController.ConvertDate(selected_start_Date,"MM/dd/yyyy",shared_short_date));
                                        end_date.setText(appController.ConvertDate( selected_end_Date,"MM/dd/yyyy",shared_short_date));





                                    } else {

                                        // On a non-200 reply the server's message is toasted and
                                        // the dialog stays open with empty fields.
                                        String DISPLAY_MSG=jarr.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, DISPLAY_MSG, Toast.LENGTH_SHORT).show();

                                    }


                                } catch (Exception e) {
                                    // Bad JSON, a missing key or a too-short array is printed and
                                    // swallowed, leaving the dialog as it is.
                                    e.printStackTrace();
                                }

                            }
                        });

                // Runs asynchronously, so the listeners below are attached before the reply
                // arrives; a date tap before then returns early.
                getSalaryStructureTask.execute("https://erp-portal.example/services/ManageSalaryStructureService.asmx/GetSalaryStructureById");







                // Opens a picker preset to the stored start date and writes the chosen date back
                // in both server and display form.
                start_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // calendar set to the currently selected start date (MM/dd/yyyy)
                        final Calendar c = Calendar.getInstance();
                        // This is null until the details reply has arrived, and a tap before then
                        // is ignored; it must have three "/" parts, and a value in any other shape
                        // throws here.
                        String s= selected_start_Date;
                        if (s == null) {
                            return;
                        }
                        // Splitting on "/" gives [month, day, year]; for "03/05/<year>" the parts
                        // are "03", "05" and the year.
                        String[] parts = s.split("/");


                        String month=parts[0];
                        String day=parts[1];
                        c.set(Calendar.YEAR, Integer.parseInt(parts[2]));
                        // Calendar months start at zero, so "03" becomes 2.
                        c.set(Calendar.MONTH, Integer.parseInt(month)-1);
                        c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));



                        // Reading the fields back after setting them lets Calendar normalise an
                        // out-of-range day or month before the picker receives it.
                        int mDay = c.get(Calendar.DAY_OF_MONTH);
                        int mMonth = c.get(Calendar.MONTH);
                        int mYear = c.get(Calendar.YEAR);


                        // Built with the adapter's context and stored in the shared picker field;
                        // it opens on the year, month and day read above.
                        picker = new DatePickerDialog(context,
                                new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int year,
                                                          int monthOfYear, int dayOfMonth) {
                                        String month;
                                        String day;
                                        // The picker reports zero-based months; for example, a
                                        // monthOfYear of 2 becomes 3.
                                        int changeMonthOfYear = monthOfYear + 1;
                                        month = "" + changeMonthOfYear;
                                        day = "" + dayOfMonth;
                                        //Add 0 if day and month is in single digit
                                        if (changeMonthOfYear < 10) {
                                            month = "0" + month;
                                        }
                                        if (dayOfMonth < 10) {
                                            day = "0" + day;
                                        }
                                        // Rebuilds MM/dd/yyyy, so monthOfYear 2 and dayOfMonth 5
                                        // give "03/05/" plus the year; the raw value is kept for
                                        // saving and the converted one is shown.
                                        selected_start_Date = month + "/" + day + "/" + year;
                                        start_date.setText(appController.ConvertDate(selected_start_Date,"MM/dd/yyyy",shared_short_date));
                                    }

                                }, mYear, mMonth, mDay);


                        picker.show();
                    }
                });




                // Mirrors the start-date picker, but reads and writes selected_end_Date and the
                // dialog's end field.
                end_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // calendar set to the currently selected end date (MM/dd/yyyy)
                        final Calendar c = Calendar.getInstance();

                        // Null until the details reply has arrived, and a tap before then is
                        // ignored; a value that lacks three "/" parts throws below.
                        String s= selected_end_Date;
                        if (s == null) {
                            return;
                        }
                        String[] parts = s.split("/");


                        String month=parts[0];
                        String day=parts[1];
                        c.set(Calendar.YEAR, Integer.parseInt(parts[2]));
                        c.set(Calendar.MONTH, Integer.parseInt(month)-1);
                        c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));

                        int mDay = c.get(Calendar.DAY_OF_MONTH);
                        int mMonth = c.get(Calendar.MONTH);
                        int mYear = c.get(Calendar.YEAR);


                        // The picker opens on the stored end date, normalised by Calendar as for
                        // the start date.
                        picker = new DatePickerDialog(context,
                                new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int year,
                                                          int monthOfYear, int dayOfMonth) {
                                        String month;
                                        String day;
                                        int changeMonthOfYear = monthOfYear + 1;
                                        month = "" + changeMonthOfYear;
                                        day = "" + dayOfMonth;
                                        //Add 0 if day and month is in single digit
                                        if (changeMonthOfYear < 10) {
                                            month = "0" + month;
                                        }
                                        if (dayOfMonth < 10) {
                                            day = "0" + day;
                                        }
                                        // Same zero-padding as the start date: monthOfYear 10 and
                                        // dayOfMonth 9 give "11/09/" plus the year.
                                        selected_end_Date = month + "/" + day + "/" + year;
                                        end_date.setText(appController.ConvertDate(selected_end_Date,"MM/dd/yyyy",shared_short_date));
                                    }

                                }, mYear, mMonth, mDay);


                        picker.show();
                    }
                });


                // Fields are checked in order (name, start date, end date), and only the first
                // empty one is reported before the method stops.
                update_popup_structure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // Checks the displayed text of the dialog fields, not the selected_*
                        // values that are sent.
                        if(new_structure_name.getText().toString().equals("")){
                            error.setVisibility(View.VISIBLE);
                            error.setText("Structure Name is Required");

                        }

                        else if(start_date.getText().toString().equals("")){
                            error.setVisibility(View.VISIBLE);

                            error.setText("Start Date is Required");
                        }
                        else if(end_date.getText().toString().equals("")){
                            error.setVisibility(View.VISIBLE);

                            error.setText("End Date is Required");
                        }

                        else {
                            // Hides any earlier message once all three fields are non-empty.
                            error.setVisibility(View.GONE);

                            // Replaces the shared params map, which the details fetch also filled,
                            // with the full save payload.
                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                            params.put("salaryStructureId", array_salary_structure.get(position).getSalaryStructureID());
                            params.put("salarystructureName", new_structure_name.getText().toString());
                            // The dates are sent from selected_start_Date and selected_end_Date in
                            // MM/dd/yyyy, not from the converted text in the fields.
                            params.put("startDate", selected_start_Date);
                            params.put("endDate",selected_end_Date);
                            // The user id falls back to 0 when missing, like the entity and branch
                            // ids.
                            params.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid),0)));
                            // Sends back the status fetched from the details reply, unchanged.
                            params.put("status", selected_status);

                            PostCallWSTask saveSalaryStructureTask = new PostCallWSTask(
                                    context, params,
                                    new GetJSONListener() {
                                        @Override
                                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                            try {

                                                JSONObject obj = new JSONObject(jsonFromNet);
                                                JSONArray jarr = obj.getJSONArray("SalaryStructureInformation");
                                                // The same "200" check as the details fetch; only
                                                // success closes the dialog.
                                                if (jarr.getJSONObject(0).getString("StatusCode").equals("200")) {

                                                    b.dismiss();
                                                    String DISPLAY_MSG=jarr.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, DISPLAY_MSG, Toast.LENGTH_SHORT).show();


                                                    // Redraws rows from the current list, after which
                                                    // the fragment swap below replaces the whole screen.
                                                    notifyDataSetChanged();

                                                    SalaryStructureFragement salaryStructureFragement = new SalaryStructureFragement();
                                                    // A ClassCastException occurs here if the context is
                                                    // not an AppCompatActivity; commit schedules the
                                                    // swap rather than running it immediately.
                                                    FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                    transaction.replace(R.id.frame, salaryStructureFragement);
                                                    transaction.commit();





                                                } else {

                                                    // A failed save keeps the dialog open so the user
                                                    // can correct the input and try again.
                                                    String DISPLAY_MSG=jarr.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, DISPLAY_MSG, Toast.LENGTH_SHORT).show();


                                                }


                                            } catch (Exception e) {
                                                // A parse failure is only printed, and the dialog
                                                // stays open.
                                                e.printStackTrace();
                                            }

                                        }
                                    });

                            // Sent asynchronously; pressing save again before the reply arrives
                            // sends another request.
                            saveSalaryStructureTask.execute("https://erp-portal.example/services/ManageSalaryStructureService.asmx/InsertUpdateSalaryStructure");





                        }





                    }
                });



            }
        });
        // Deletion is allowed unless the item's DeleteFlag is exactly "Disable"; a null flag
        // throws at the comparison.
        delete_salary_structure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String deleteFlag=array_salary_structure.get(position).getDeleteFlag();

                if( deleteFlag.equals("Disable")){
                    Toast.makeText(context,"You can not Delete this data",Toast.LENGTH_SHORT).show();


                }else {


                    // Builds a confirmation dialog on the shared delete_item_country layout,
                    // styled with the adapter's faces.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    int layout = R.layout.delete_item_country;
                    View dialogView = inflater.inflate(layout, null);
                    dialogBuilder.setView(dialogView);

                    final AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();

                    ImageView closePopContact = (ImageView) dialogView.findViewById(R.id.closepopup);
                    Button cancl_delete_item = (Button) dialogView.findViewById(R.id.cancel);
                    Button Okay_delete_contact = (Button) dialogView.findViewById(R.id.okay_delete_item);
                    TextView title= (TextView) dialogView.findViewById(R.id.title);
                    title.setTypeface(myCustomFont);
                    TextView description= (TextView) dialogView.findViewById(R.id.description);
                    description.setTypeface(myCustomFont2);
                    cancl_delete_item.setTypeface(myCustomFont);
                    Okay_delete_contact.setTypeface(myCustomFont);


                    // The close icon and the cancel button both dismiss the dialog without sending
                    // anything.
                    closePopContact.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });

                    cancl_delete_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();

                        }
                    });

                    // Only Okay sends the delete, and the dialog stays open until a 200 reply
                    // arrives.
                    Okay_delete_contact.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // A POST whose form fields come from getParams below, with the reply
                            // text passed to onResponse.
                            StringRequest mStringRequest = new StringRequest(StringRequest.Method.POST, "https://erp-portal.example/services/ManageSalaryStructureService.asmx/DeleteSalaryStructureById",
                                    new com.android.volley.Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String jsonarray) {
                                            try {
                                                JSONObject obj = new JSONObject(jsonarray);
                                                JSONArray jarr = obj.getJSONArray("SalaryStructureInformation");
                                                // On "200" the dialog is closed, the message is
                                                // toasted and the fragment is swapped as in the edit
                                                // flow; any other code only toasts.
                                                if (jarr.getJSONObject(0).getString("StatusCode").equals("200")) {

                                                    alertDialog.dismiss();
                                                    String DISPLAY_MSG=jarr.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context,DISPLAY_MSG,Toast.LENGTH_SHORT).show();
                                                    notifyDataSetChanged();
                                                    SalaryStructureFragement salaryStructureFragement = new SalaryStructureFragement();
                                                    FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                    transaction.replace(R.id.frame, salaryStructureFragement);
                                                    transaction.commit();




                                                } else {

                                                    String DISPLAY_MSG=jarr.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, DISPLAY_MSG, Toast.LENGTH_SHORT).show();


                                                }


                                            } catch (Exception e) {
                                                // Malformed replies are printed and swallowed, so
                                                // the dialog stays open.
                                                e.printStackTrace();

                                            }

                                        }
                                    }, new com.android.volley.Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {

                                    // Network or HTTP errors toast Volley's message, which can be
                                    // null, and leave the dialog open for a retry.
                                    Toast.makeText(context,error.getMessage(),Toast.LENGTH_SHORT).show();



                                }
                            }) {
                                // Volley calls this when it builds the request body, so the id
                                // comes from the list entry at this row's position at send time.
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("entityId",String.valueOf( sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                                    params.put("salaryStructureId", array_salary_structure.get(position).getSalaryStructureID());




                                    return params;
                                }

                            };


                            // Queued on the application-wide Volley queue, which delivers the
                            // listeners on the main thread.
                            AppController.getInstance().addToRequestQueue(mStringRequest);

                        }
                    });



                }



            }
        });



        // Tapping the status opens a confirmation only when StatusChangeFlag is exactly "Enable";
        // any other value toasts a refusal.
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String flag=array_salary_structure.get(position).getStatusChangeFlag();

                if(flag.equals("Enable")){

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Uses the status_change_exammaster layout for the confirmation.
                    int layout = R.layout.status_change_exammaster;
                    View dialogView = inflater.inflate(layout, null);
                    dialogBuilder.setView(dialogView);

                    final AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();

                    ImageView closePopContact = (ImageView) dialogView.findViewById(R.id.closepopup);
                    Button cancl_status_change= (Button) dialogView.findViewById(R.id.cancel);
                    Button change_staus = (Button) dialogView.findViewById(R.id.okay_change_status);


                    // Close and cancel both dismiss the dialog without sending anything.
                    closePopContact.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });

                    cancl_status_change.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();

                        }
                    });

                    // The confirm button posts the status change, and the dialog closes only on a
                    // 200 reply.
                    change_staus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The POST form comes from getParams below; success and failure are
                            // handled in the same way as for delete.
                            StringRequest mStringRequest = new StringRequest(StringRequest.Method.POST, "https://erp-portal.example/services/ManageSalaryStructureService.asmx/StatusChangeSalaryStructure",
                                    new com.android.volley.Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String jsonarray) {
                                            try {
                                                JSONObject obj = new JSONObject(jsonarray);
                                                JSONArray jarr = obj.getJSONArray("SalaryStructureInformation");
                                                // On "200" the dialog is closed, the message is
                                                // toasted and the fragment is swapped; other codes
                                                // only toast DisplayMessage.
                                                if (jarr.getJSONObject(0).getString("StatusCode").equals("200")) {

                                                   alertDialog.dismiss();
                                                    String DISPLAY_MSG=jarr.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context,DISPLAY_MSG,Toast.LENGTH_SHORT).show();
                                                    notifyDataSetChanged();
                                                    SalaryStructureFragement salaryStructureFragement = new SalaryStructureFragement();
                                                    FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                    transaction.replace(R.id.frame, salaryStructureFragement);
                                                    transaction.commit();



                                                } else {

                                                    String DISPLAY_MSG=jarr.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, DISPLAY_MSG, Toast.LENGTH_SHORT).show();


                                                }


                                            } catch (Exception e) {
                                                e.printStackTrace();

                                            }

                                        }
                                    }, new com.android.volley.Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {

                                    // Failed requests toast Volley's message and leave the dialog
                                    // open.
                                    Toast.makeText(context,error.getMessage(),Toast.LENGTH_SHORT).show();



                                }
                            }) {
                                // Built when the request is sent, from the row's current list
                                // entry.
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("entityId",String.valueOf( sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                                    // Sends the current status: "Active" becomes "true" and
                                    // "In-Active" becomes "false"; any other text sends no status
                                    // field at all.
                                    if(array_salary_structure.get(position).getStatus().equals("Active")){

                                        params.put("status","true");
                                    }
                                    else if(array_salary_structure.get(position).getStatus().equals("In-Active")){

                                        params.put("status","false");
                                    }
                                    // The id is added after status, so it is present whichever
                                    // status branch ran.
                                    params.put("salaryStructureId", array_salary_structure.get(position).getSalaryStructureID());









                                    return params;
                                }

                            };


                            // Queued on the shared Volley queue; repeated taps queue duplicate
                            // requests.
                            AppController.getInstance().addToRequestQueue(mStringRequest);


                        }
                    });








                }else {
                    // Shown for any flag other than "Enable".
                    Toast.makeText(context,"You can not Change Status of this data",Toast.LENGTH_SHORT).show();
                }





            }
        });







        // Returns the newly inflated row with all handlers already bound to its position.
        return view;
    }
}
