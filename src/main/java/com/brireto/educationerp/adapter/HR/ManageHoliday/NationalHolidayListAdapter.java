/*
 * Lists national holidays with name, date, remarks and status, and shows edit and delete actions
 * only for one login role. For each row, getView reads the role from shared preferences to show or
 * hide the status column and the action buttons, then fills the row. Edit stores the holiday ID in
 * AppController and swaps in the edit fragment. Delete opens a confirmation dialog whose confirm
 * button POSTs the entity, branch and holiday IDs through Volley. A 200 status code in the
 * response reloads the list by replacing the frame with a new NationalHolidayFragement; any other
 * outcome only shows a toast or logs.
 */
package com.brireto.educationerp.adapter.HR.ManageHoliday;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.HR.ManageHoliday.EditNationalHolidayFragement;
import com.brireto.educationerp.Fragement.HR.ManageHoliday.NationalHolidayFragement;
import com.brireto.educationerp.POJO.HR.ManageHoliday.NationalHolidayListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NationalHolidayListAdapter extends BaseAdapter {
    Context context;
    ArrayList<NationalHolidayListPOJO> array_national_holiday;
    LayoutInflater inflater;
    TextView error;
    Map<String, String> params;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Display pattern for holiday dates, read once in the constructor, with dd/MM/yyyy when the
     * key is absent.
     */
    String shared_short_date;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    /**
     * Row view fields are overwritten on each getView call. The click listeners below work from
     * the captured position and the list, not from these fields, so each row still acts on its own
     * holiday.
     */
    TextView holiday_name;
    TextView holiday_date;
    TextView remarks;
    TextView status_holiday;
    FontAwesomeTextview edit_national_holiday;
    FontAwesomeTextview delete_national_holiday;
    View view_btn;
    LinearLayout linear_action_btn;
    LinearLayout status_linear;
    TextView t1;
    TextView t2;
    TextView t3;
    TextView t4;
    /**
     * Login role ID, reread from preferences on every getView. It is 0 when nothing is stored.
     */
    int RoleId;

    public NationalHolidayListAdapter(Context context, ArrayList<NationalHolidayListPOJO> array_national_holiday) {
        this.context = context;
        this.array_national_holiday = array_national_holiday;
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));
    }

    @Override
    public int getCount() {
        return array_national_holiday.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // v is final because the delete listener uses it to reach the row's root view and its
        // context for the dialog.
        final View v = inflater.inflate(R.layout.list_national_holiday, parent, false);

        // The Font Awesome face is applied to the edit and delete icon views further down.
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController) context.getApplicationContext();
        Typeface custom_font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface custom_font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1 = (TextView)v.findViewById(R.id.t1);
        t1.setTypeface(custom_font_semibold);
        t2 = (TextView)v.findViewById(R.id.t2);
        t2.setTypeface(custom_font_semibold);
        t3 = (TextView)v.findViewById(R.id.t3);
        t3.setTypeface(custom_font_semibold);
        t4 = (TextView)v.findViewById(R.id.t4);
        t4.setTypeface(custom_font_semibold);

        status_linear = (LinearLayout)v.findViewById(R.id.status_linear);
        linear_action_btn = (LinearLayout)v.findViewById(R.id.linear_action_btn);
        view_btn = v.findViewById(R.id.view_btn);
        // Role 2 makes the status column, action buttons and their divider visible. Roles 3, 4, 5,
        // 15000, 15001 and 15002 hide them. Any other value, including the default 0, matches no
        // branch and leaves the visibility set in the layout.
        RoleId = sharedpreferences.getInt(context.getResources().getString(R.string.key_login_roleid), 0);

        if(RoleId == 2)
        {
            status_linear.setVisibility(View.VISIBLE);
            linear_action_btn.setVisibility(View.VISIBLE);
            view_btn.setVisibility(View.VISIBLE);

        }
        else if(RoleId == 3)
        {
            status_linear.setVisibility(View.GONE);
            linear_action_btn.setVisibility(View.GONE);
            view_btn.setVisibility(View.GONE);

        }
        else if(RoleId == 4)
        {
            status_linear.setVisibility(View.GONE);
            linear_action_btn.setVisibility(View.GONE);
            view_btn.setVisibility(View.GONE);

        }
        else if(RoleId == 5)
        {
            status_linear.setVisibility(View.GONE);
            linear_action_btn.setVisibility(View.GONE);
            view_btn.setVisibility(View.GONE);

        }
        else if(RoleId == 15000)
        {
            status_linear.setVisibility(View.GONE);
            linear_action_btn.setVisibility(View.GONE);
            view_btn.setVisibility(View.GONE);

        }
        else if(RoleId == 15001)
        {
            status_linear.setVisibility(View.GONE);
            linear_action_btn.setVisibility(View.GONE);
            view_btn.setVisibility(View.GONE);

        }
        else if(RoleId == 15002)
        {
            status_linear.setVisibility(View.GONE);
            linear_action_btn.setVisibility(View.GONE);
            view_btn.setVisibility(View.GONE);

        }


        holiday_name = (TextView) v.findViewById(R.id.holiday_name);
        holiday_date = (TextView) v.findViewById(R.id.holiday_date);
        remarks = (TextView) v.findViewById(R.id.remarks);
        status_holiday = (TextView) v.findViewById(R.id.status_holiday);

        holiday_name.setTypeface(custom_font_regular);
        holiday_date.setTypeface(custom_font_regular);
        remarks.setTypeface(custom_font_regular);
        status_holiday.setTypeface(custom_font_regular);

        edit_national_holiday = (FontAwesomeTextview) v.findViewById(R.id.edit_national_holiday);
        delete_national_holiday = (FontAwesomeTextview) v.findViewById(R.id.delete_national_holiday);
        edit_national_holiday.setTypeface(custom_font);
        delete_national_holiday.setTypeface(custom_font);


        holiday_name.setText(array_national_holiday.get(position).getHolidayName());
        // The stored display date is parsed as dd-MMM-yyyy and reformatted into the user's short
        // pattern.
        holiday_date.setText(appController.ConvertDate(array_national_holiday.get(position).getDiaplayHolidayDate(), "dd-MMM-yyyy", shared_short_date));
        remarks.setText(array_national_holiday.get(position).getRemarks());
        status_holiday.setText(array_national_holiday.get(position).getStatus());


        // Status colouring compares the exact text. Any other value, including a different letter
        // case, keeps the layout's background.
        if (status_holiday.getText().toString().equals("Active")) {
            status_holiday.setBackgroundColor(Color.parseColor("#5cb85c"));

        } else if (status_holiday.getText().toString().equals("InActive")) {
            status_holiday.setBackgroundColor(Color.RED);

        }

        // Empty remarks are replaced by a red "Not Set". The check runs after setText, so it sees
        // whatever text the TextView ended up holding.
        if (remarks.getText().toString().equals("")) {
            remarks.setText("Not Set");
            remarks.setTextColor(Color.RED);
        }

        edit_national_holiday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holiday ID reaches the edit screen through the shared AppController, so it
                // must be set before the fragment is created. The quick menu flag is cleared
                // before the swap.
                appController.setSelected_Holiday_Id(array_national_holiday.get(position).getHolidayId());
                appController.setQuickMenuFlag(false);
                Fragment fragment = new EditNationalHolidayFragement();
                // context must be an AppCompatActivity whose layout has a container with the id
                // frame; otherwise the cast throws ClassCastException or the replace has no
                // target.
                FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment);
                transaction.commit();

            }
        });

        delete_national_holiday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {

                // The click parameter is named clicked, so v here still means the row view
                // captured above. Its root view's context builds the dialog.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getRootView().getContext());

                LayoutInflater layoutInflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The dialog layout is inflated with no parent. It gets its size from the
                // AlertDialog it is set into.
                final View dialogView = layoutInflater.inflate(R.layout.delete_item_country, null);

                dialogBuilder.setView(dialogView);


                final AlertDialog dialog = dialogBuilder.create();
                dialog.show();

                ImageView closepopup = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
                TextView title = (TextView) dialogView.findViewById(R.id.title);
                TextView description = (TextView) dialogView.findViewById(R.id.description);
                // The typefaces are getView locals, usable here because they are effectively
                // final.
                title.setTypeface(custom_font_semibold);
                description.setTypeface(custom_font_regular);
                cancel.setTypeface(custom_font_semibold);
                okay_delete_item.setTypeface(custom_font_semibold);


                // The close icon and Cancel only dismiss the dialog. No request is sent.
                closepopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });

                // Each tap on confirm queues its own request. The dialog is dismissed only when
                // the response carries status code 200.
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Creating volley request obj
                        StringRequest strReq = new StringRequest(Request.Method.POST, "https://school-erp.example/services/ManageHolidayService.asmx/DeleteHoliday",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {


                                        try {

                                            // The response must be a JSON object holding a
                                            // HolidayInformation array, whose first element
                                            // carries StatusCode and DisplayMessage. StatusCode is
                                            // compared as the string "200". A parse error or
                                            // missing key falls into the catch, which only prints
                                            // the stack trace and leaves the dialog open.
                                            JSONObject jObj = new JSONObject(response);

                                            JSONArray array = jObj.getJSONArray("HolidayInformation");
                                            String code = array.getJSONObject(0).getString("StatusCode");
                                            if (code.equals("200")) {

                                                dialog.dismiss();

                                                String holiday_name = array.getJSONObject(0).getString("DisplayMessage");

                                                Toast.makeText(context, holiday_name, Toast.LENGTH_SHORT).show();

                                                // The list itself is not changed here. The deleted
                                                // row disappears only through the fragment
                                                // replacement that follows, which rebuilds the
                                                // screen.
                                                notifyDataSetChanged();

                                                appController.setQuickMenuFlag(false);
                                                Fragment fragment = new NationalHolidayFragement();
                                                FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                transaction.replace(R.id.frame, fragment);
                                                transaction.commit();

                                            } else {
                                                // For a non-200 code the server's message is shown
                                                // and the dialog stays open, so the user can try
                                                // again or cancel.
                                                String holiday_name = array.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, holiday_name, Toast.LENGTH_SHORT).show();
                                            }


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                                String message = null;

                                // Connectivity is checked first, so an offline device gets a fixed
                                // message. With a network, Volley's own message is logged and
                                // shown, and it may be null.
                                if (!Utilities.isNetworkAvailable(context)) {
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                } else {

                                    // Log rejects a null message, and many Volley errors carry none
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    message = error.getMessage();
                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                }

                            }
                        }) {

                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources()
                                        .getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources()
                                        .getString(R.string.key_login_branchid), 0)));
                                params.put("holidayId",array_national_holiday.get(position).getHolidayId());
                                return params;
                            }

                        };

                        // Adding request to volley request queue
                        AppController.getInstance().addToRequestQueue(strReq);

                    }
                });


            }
        });


        return v;

    }


}
