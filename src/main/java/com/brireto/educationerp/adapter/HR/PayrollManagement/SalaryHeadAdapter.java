/*
 * Binds a list of SalaryHeadPOJO records to list rows that show name, alias, category and type,
 * and gives each row edit and delete actions backed by remote calls. Edit opens a dialog, fetches
 * the head by id through PostCallWSTask, fills the form, and records the chosen category and type
 * in the application-wide AppController; the save button validates those stored values and posts
 * an insert/update request. Delete opens a confirmation dialog and posts a Volley StringRequest
 * through the AppController queue. Every request carries entity and branch ids read from the
 * "EducationERP" SharedPreferences, and a successful update or delete replaces the fragment in
 * R.id.frame with a new SalaryHeadFragement so the list reloads.
 */
package com.brireto.educationerp.adapter.HR.PayrollManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.SalaryHeadFragement;
import com.brireto.educationerp.POJO.HR.PayrollManagement.SalaryHeadPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row views and helpers are kept in fields, but getView reassigns them on every call, so after a
 * pass they point at the last row built; each row's listeners instead rely on the final locals and
 * the position captured in their own getView call.
 */
public class SalaryHeadAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Value views for the current row; overwritten by each getView call.
     */
    TextView head_name, alias, category, type;
    /**
     * Column captions of the current row, only restyled here, never given text.
     */
    TextView t1, t2, t3, t4;
    ArrayList<SalaryHeadPOJO> array_salary_head;
    FontAwesomeTextview edit_salary_head, delete_salary_head;
    SharedPreferences sharedpreferences;
    /**
     * Shared request map for the lookup and update calls, rebuilt with new HashMap before each
     * use; the delete call builds its own local map in getParams.
     */
    Map<String, String> params;
    /**
     * Taken from the application context in getView, which requires the Application class to be
     * AppController; it also stores the dialog's category and type between listener calls.
     */
    AppController appController;

    /**
     * Keeps the caller's list by reference, so getCount and getView see later changes to it once
     * notifyDataSetChanged is called.
     */
    public SalaryHeadAdapter(Context context, ArrayList<SalaryHeadPOJO> salary_head) {
        this.context = context;
        this.array_salary_head = salary_head;
    }

    @Override
    public int getCount() {
        // One row per record; an empty list yields no rows.
        return array_salary_head.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Integer position, not the SalaryHeadPOJO; getView reads records straight
        // from array_salary_head.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the passed-in view is never reused, so styling
        // set below for one row cannot carry over to another.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View list_Salary_Head = inflater.inflate(R.layout.list_salary_head, viewGroup, false);
        // Source of the logged-in entity, branch and user ids sent with each request.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // The icon font renders the edit and delete glyphs; the two text fonts are also captured
        // by the delete dialog's listeners further down.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        // Cast needed so the dialog listeners can call setDefault_headCategory and
        // setDefault_headType.
        appController = (AppController) context.getApplicationContext();
        Typeface fonts_Semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fonts_Regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        t1 = (TextView) list_Salary_Head.findViewById(R.id.t1);
        t1.setTypeface(fonts_Semibold);
        t2 = (TextView) list_Salary_Head.findViewById(R.id.t2);
        t2.setTypeface(fonts_Semibold);
        t3 = (TextView) list_Salary_Head.findViewById(R.id.t3);
        t3.setTypeface(fonts_Semibold);
        t4 = (TextView) list_Salary_Head.findViewById(R.id.t4);
        t4.setTypeface(fonts_Semibold);
        head_name = (TextView) list_Salary_Head.findViewById(R.id.head_name);
        alias = (TextView) list_Salary_Head.findViewById(R.id.alias);
        category = (TextView) list_Salary_Head.findViewById(R.id.category);
        type = (TextView) list_Salary_Head.findViewById(R.id.type);

        head_name.setTypeface(fonts_Regular);
        alias.setTypeface(fonts_Regular);
        category.setTypeface(fonts_Regular);
        type.setTypeface(fonts_Regular);

        edit_salary_head = (FontAwesomeTextview) list_Salary_Head.findViewById(R.id.edit_salary_head);
        delete_salary_head = (FontAwesomeTextview) list_Salary_Head.findViewById(R.id.delete_salary_head);
        edit_salary_head.setTypeface(typeface);
        delete_salary_head.setTypeface(typeface);

        // All four texts come from the record at this row's position, which the click listeners
        // also capture to find the salary head id.
        head_name.setText(array_salary_head.get(position).getSalryHeadName());
        alias.setText(array_salary_head.get(position).getHeadAlias());
        category.setText(array_salary_head.get(position).getHeadCategoryName());
        type.setText(array_salary_head.get(position).getHeadTypeName());

        // An empty alias is replaced by "Not Set" in red italics; a non-empty alias keeps the
        // default look.
        if (alias.getText().toString().equals("")) {
            alias.setText("Not Set");
            alias.setTextColor(Color.RED);
            alias.setTypeface(null, Typeface.ITALIC);
        }

        // Only the exact texts "Earnings" and "Deductions" get a green or red background; any
        // other category text keeps the layout's background.
        if (category.getText().toString().equals("Earnings")) {
            category.setBackgroundColor(Color.parseColor("#5cb85c"));
        } else if (category.getText().toString().equals("Deductions")) {
            category.setBackgroundColor(Color.parseColor("#d9534f"));
        }

        edit_salary_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built on the root view's context; this local shadows the adapter's
                // context field, so the request code below names SalaryHeadAdapter.this.context
                // explicitly.
                Context context = view.getRootView().getContext();
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                final LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Inflated with no parent because the AlertDialog provides the container once
                // setView is called.
                View layout = inflater.inflate(R.layout.edit_salary_head, null);
                builder.setView(layout);

                // The dialog is shown before the lookup request starts, so its fields are empty
                // until the response fills them in.
                final AlertDialog dialog = builder.create();
                dialog.show();

                final TextView salary_header = (TextView) layout.findViewById(R.id.salary_header);
                final EditText head_name_edit = (EditText) layout.findViewById(R.id.head_name1);
                final Spinner category = (Spinner) layout.findViewById(R.id.salary_category);
                final Spinner type2 = (Spinner) layout.findViewById(R.id.salary_type_2);
                final Spinner type1 = (Spinner) layout.findViewById(R.id.salary_type_1);
                final EditText order_no = (EditText) layout.findViewById(R.id.order_no);
                final EditText salary_alias = (EditText) layout.findViewById(R.id.salary_alias);
                final TextView error = (TextView) layout.findViewById(R.id.error);
                LinearLayout update_salary_head = (LinearLayout) layout.findViewById(R.id.update_salary_head_popup);

                ImageView close = (ImageView) layout.findViewById(R.id.close);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // Index 0 is a prompt; index 1 is "Earning" and index 2 is "Deductions", matching
                // the positions the category listener and the lookup response use.
                List<String> spCategoryList = new ArrayList<>();
                spCategoryList.add("Select Category *");
                spCategoryList.add("Earning");
                spCategoryList.add("Deductions");
                ArrayAdapter<String> category_data_adapter = new ArrayAdapter<String>(SalaryHeadAdapter.this.context, android.R.layout.simple_list_item_1, spCategoryList);
                category.setAdapter(category_data_adapter);

                // Earnings types: index 1 "Fixed", index 2 "Variable"; shown only while Earning is
                // selected.
                List<String> spType2List = new ArrayList<>();
                spType2List.add("Select Type *");
                spType2List.add("Fixed");
                spType2List.add("Variable");
                ArrayAdapter<String> type2_data_adapter = new ArrayAdapter<String>(SalaryHeadAdapter.this.context, android.R.layout.simple_list_item_1, spType2List);
                type2.setAdapter(type2_data_adapter);

                // Deductions types offer only "Fixed" at index 1; shown only while Deductions is
                // selected.
                List<String> splist1 = new ArrayList<>();
                splist1.add("Select Type *");
                splist1.add("Fixed");
                ArrayAdapter<String> type1_adapter = new ArrayAdapter<String>(SalaryHeadAdapter.this.context, android.R.layout.simple_list_item_1, splist1);
                type1.setAdapter(type1_adapter);

                // Stores the chosen category label in AppController and swaps which type spinner
                // is visible. The prompt at position 0 matches no case, so the stored value is
                // left as it was.
                category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                        switch (position) {
                            case 1:
                                appController.setDefault_headCategory("Earning");
                                type2.setVisibility(View.VISIBLE);
                                type1.setVisibility(View.GONE);
                                break;
                            case 2:
                                appController.setDefault_headCategory("Deductions");
                                type2.setVisibility(View.GONE);
                                type1.setVisibility(View.VISIBLE);
                                break;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Position 1 stores "Fixed" and position 2 stores "Variable" as the head type; the
                // prompt changes nothing.
                type2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                        switch (position) {
                            case 1:
                                appController.setDefault_headType("Fixed");
                                break;
                            case 2:
                                appController.setDefault_headType("Variable");
                                break;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Only position 1 ("Fixed") stores a type; the prompt changes nothing.
                type1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                        switch (position) {
                            case 1:
                                appController.setDefault_headType("Fixed");
                                break;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                // Lookup request for the current values of this row's salary head; a missing
                // preference id is sent as "0".
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(SalaryHeadAdapter.this.context.getResources().getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(SalaryHeadAdapter.this.context.getResources().getString(R.string.key_login_branchid), 0)));
                params.put("salaryHeadId", array_salary_head.get(position).getSalaryHeadID());

                PostCallWSTask callWSTask = new PostCallWSTask(SalaryHeadAdapter.this.context, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            // The response array holds a status object at index 0 and, on success,
                            // the salary head record at index 1.
                            JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                            JSONArray salary_head = jsonRootObject.getJSONArray("SalaryHeadInformation");

                            String status_code = salary_head.getJSONObject(0).getString("StatusCode");
                            // Any status other than the string "200" shows the server's
                            // DisplayMessage and leaves the form empty.
                            if (status_code.equals("200")) {
                                String salaryHeadId = salary_head.getJSONObject(1).getString("SALARYHEADID");
                                String salaryHeadName = salary_head.getJSONObject(1).getString("SALARYHEADNAME");
                                String headAlias = salary_head.getJSONObject(1).getString("HEADALIAS");
                                String headCategory = salary_head.getJSONObject(1).getString("HEADCATEGORY");
                                String headType = salary_head.getJSONObject(1).getString("HEADTYPE");
                                String orderNo = salary_head.getJSONObject(1).getString("ORDERNO");

                                // The name fills both the dialog title and the editable name
                                // field, and the alias and order number are shown for editing.
                                salary_header.setText(salaryHeadName);
                                head_name_edit.setText(salaryHeadName);
                                order_no.setText(orderNo);
                                salary_alias.setText(headAlias);

                                // The server codes category "0" as Earning and "1" as Deductions,
                                // and type "0" as Fixed and "1" as Variable. For example, category
                                // "1" with type "0" selects Deductions (position 2), shows the
                                // Deductions spinner and selects Fixed in it. The raw code is
                                // stored first, then setSelection lets the spinner listener store
                                // the matching label when it fires; the save button compares
                                // against those labels.
                                if (headCategory.equals("0")) {
                                    appController.setDefault_headCategory(headCategory);
                                    category.setSelection(1);
                                    type2.setVisibility(View.VISIBLE);
                                    type1.setVisibility(View.GONE);

                                    if (headType.equals("0")) {
                                        appController.setDefault_headType(headType);
                                        type2.setSelection(1);

                                    } else if (headType.equals("1")){
                                        appController.setDefault_headType(headType);
                                        type2.setSelection(2);

                                    }
                                } else if (headCategory.equals("1")) {
                                    appController.setDefault_headCategory(headCategory);
                                    category.setSelection(2);
                                    type2.setVisibility(View.GONE);
                                    type1.setVisibility(View.VISIBLE);

                                    // Deductions only knows type "0"; any other type code leaves
                                    // the Deductions type spinner on its prompt.
                                    if (headType.equals("0")) {
                                        appController.setDefault_headType(headType);
                                        type1.setSelection(1);

                                    }
                                }
                            } else {
                                String display_message = salary_head.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(SalaryHeadAdapter.this.context, display_message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                callWSTask.execute("https://school-erp.example/services/SalaryHeadService.asmx/GetSalaryHeadById");

                // Checks run in order: a stored category, then a stored type when a type spinner
                // is visible, then a non-empty order number; the first failure is shown in the
                // error view and nothing is sent.
                update_salary_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Category and type are read from AppController, which holds whatever was
                        // last stored there, including values from earlier dialogs, rather than
                        // from the spinners themselves.
                        if (appController.getDefault_headCategory() == null) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Select Salary Category");
                        } else {
                            if (type2.getVisibility() == View.VISIBLE && appController.getDefault_headType() == null) {
                                error.setVisibility(View.VISIBLE);
                                error.setText("Select Salary Type");
                            } else if (type1.getVisibility() == View.VISIBLE && appController.getDefault_headType() == null) {
                                error.setVisibility(View.VISIBLE);
                                error.setText("Select Salary Type");
                            } else {
                                if (!order_no.getText().toString().equals("")) {
                                    error.setVisibility(View.GONE);
                                    // The map is rebuilt so none of the lookup request's entries
                                    // carry over; the same salaryHeadId turns this into an update
                                    // of the existing head.
                                    params = new HashMap<String, String>();
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(SalaryHeadAdapter.this.context.getResources().getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(SalaryHeadAdapter.this.context.getResources().getString(R.string.key_login_branchid), 0)));
                                    params.put("salaryHeadId", array_salary_head.get(position).getSalaryHeadID());
                                    params.put("salaryHeadAlias", salary_alias.getText().toString());
                                    // The name is taken from head_name_edit, which the lookup
                                    // response fills in with the current name and the user may
                                    // change.
                                    params.put("salaryHeadName", head_name_edit.getText().toString());
                                    // Maps the stored label back to the server code, "Earning" to
                                    // "0" and "Deductions" to "1"; any other stored value leaves
                                    // headCategoryId out of the request.
                                    if (appController.getDefault_headCategory().equals("Earning")) {
                                        params.put("headCategoryId", "0");
                                    } else if (appController.getDefault_headCategory().equals("Deductions")) {
                                        params.put("headCategoryId", "1");
                                    }

                                    // The type code depends on which spinner is visible. For
                                    // example, Earning with "Variable" sends "1", and Deductions
                                    // with "Fixed" sends "0". When no branch matches, headTypeId
                                    // is left out of the request.
                                    if (type2.getVisibility() == View.VISIBLE && appController.getDefault_headType().equals("Fixed")) {
                                        params.put("headTypeId", "0");
                                    } else if (type2.getVisibility() == View.VISIBLE && appController.getDefault_headType().equals("Variable")) {
                                        params.put("headTypeId", "1");
                                    } else if (type1.getVisibility() == View.VISIBLE && appController.getDefault_headType().equals("Fixed")) {
                                        params.put("headTypeId", "0");
                                    }

                                    // The order number is sent as typed; only emptiness was
                                    // checked.
                                    params.put("orderNo", order_no.getText().toString());
                                    // The editing user's id is added to the update only, not to
                                    // the lookup or the delete.
                                    params.put("userId", String.valueOf(sharedpreferences.getInt(SalaryHeadAdapter.this.context.getResources().getString(R.string.key_login_userid), 0)));
                                    PostCallWSTask callWSTask = new PostCallWSTask(SalaryHeadAdapter.this.context, params, new GetJSONListener() {
                                        @Override
                                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                            try {
                                                JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                                                JSONArray salary_head_update = jsonRootObject.getJSONArray("SalaryHeadInformation");

                                                String status_code = salary_head_update.getJSONObject(0).getString("StatusCode");
                                                // On status "200" the dialog closes and the server's
                                                // message is shown; any other status shows the
                                                // message and keeps the dialog open for another try.
                                                if (status_code.equals("200")) {
                                                    dialog.dismiss();
                                                    String display_msg = salary_head_update.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(SalaryHeadAdapter.this.context, display_msg, Toast.LENGTH_SHORT).show();

                                                    // Using SalaryHeadFragement class object to refresh salary head list
                                                    SalaryHeadFragement fragement = new SalaryHeadFragement();
                                                    // The adapter's context must be an AppCompatActivity
                                                    // hosting a container with id R.id.frame, or this
                                                    // cast or replace fails.
                                                    FragmentTransaction transaction = ((AppCompatActivity) SalaryHeadAdapter.this.context).getSupportFragmentManager().beginTransaction();
                                                    transaction.replace(R.id.frame, fragement);
                                                    transaction.commit();
                                                } else {
                                                    String display_msg = salary_head_update.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(SalaryHeadAdapter.this.context, display_msg, Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    callWSTask.execute("https://school-erp.example/services/SalaryHeadService.asmx/InsertUpdateSalaryHead");
                                } else {
                                    error.setVisibility(View.VISIBLE);
                                    error.setText("Order No is Required");
                                }
                            }
                        }
                    }
                });
            }
        });

        delete_salary_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation dialog reuses the delete_item_country layout and styles its
                // texts with the typefaces loaded in the enclosing getView call.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                final LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View layout = inflater.inflate(R.layout.delete_item_country, null);
                builder.setView(layout);

                final AlertDialog dialog = builder.create();
                dialog.show();

                ImageView closePopup = (ImageView) layout.findViewById(R.id.closepopup);
                Button cancel = (Button) layout.findViewById(R.id.cancel);
                Button okay_delete = (Button) layout.findViewById(R.id.okay_delete_item);

                TextView title = (TextView) layout.findViewById(R.id.title);
                title.setTypeface(fonts_Semibold);
                TextView description = (TextView) layout.findViewById(R.id.description);
                description.setTypeface(fonts_Regular);

                cancel.setTypeface(fonts_Semibold);
                okay_delete.setTypeface(fonts_Semibold);

                closePopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                okay_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The POST is sent only when the user confirms; closing or cancelling just
                        // dismisses the dialog.
                        StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://school-erp.example/services/SalaryHeadService.asmx/DeleteSalaryHeadData", new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonRootObject = new JSONObject(response);
                                    JSONArray delete_salary_head = jsonRootObject.getJSONArray("SalaryHeadInformation");

                                    String status_code = delete_salary_head.getJSONObject(0).getString("StatusCode");
                                    // The status is read from index 0 of the response array, as in
                                    // the edit requests.
                                    if (status_code.equals("200")) {
                                        dialog.dismiss();
                                        String display_message = delete_salary_head.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, display_message, Toast.LENGTH_SHORT).show();
                                        // array_salary_head is not changed here, so this redraw
                                        // still shows the deleted row; the fragment replacement
                                        // below is what reloads the list.
                                        notifyDataSetChanged();

                                        // Using SalaryHeadFragement class object to refresh salary head list
                                        SalaryHeadFragement fragement = new SalaryHeadFragement();
                                        FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                        transaction.replace(R.id.frame, fragement);
                                        transaction.commit();
                                    } else {
                                        String display_message = delete_salary_head.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, display_message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // With no network the dialog is closed after a notice; any other
                                // failure is logged and shown while the dialog stays open.
                                if (!Utilities.isNetworkAvailable(context)) {
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                    dialog.dismiss();
                                } else {
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                params.put("salaryHeadeId", array_salary_head.get(position).getSalaryHeadID());
                                return params;
                            }
                        };

                        // Queued on the AppController singleton's Volley queue, whose callbacks
                        // run the success and error handlers above.
                        AppController.getInstance().addToRequestQueue(stringRequest1);
                    }
                });
            }
        });

        // The returned row is the newly inflated view with its data and click listeners attached.
        return list_Salary_Head;
    }
}
