/*
 * Fills each notice row with its title, validity date, description, a user-type label and a status
 * label. The status label is colored by its exact text. Both the edit path and the delete path
 * cast the context to AppCompatActivity to reach the fragment manager, so the adapter must be
 * created with an activity of that type. A delete reads the login entity and branch ids from the
 * "EducationERP" shared preferences. It sends them with the notice id to the delete service, and
 * acts on the StatusCode and DisplayMessage of the first entry in the response's
 * DashboardInformation array.
 */
package com.brireto.educationerp.adapter.Communication.DashboardManagement;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Communication.DashboardManagement.DashboardNoticeFragement;
import com.brireto.educationerp.Fragement.Communication.DashboardManagement.EditNoticeFragement;
import com.brireto.educationerp.POJO.Communication.DashboardManagement.NoticeDataPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * List adapter for notice rows; each row opens the notice in EditNoticeFragement or deletes it
 * after a confirmation, and a delete refreshes the screen by replacing the fragment in R.id.frame.
 */
public class NoticeDataAdapter extends BaseAdapter {

    ArrayList<NoticeDataPOJO> array_notice_data;
    Context context;
    LayoutInflater inflater;
    /**
     * These row views are overwritten on each getView call; the click listeners do not read them
     * and instead capture position and the final fonts.
     */
    TextView t1, t2, t3, t4, title_text, valid_date, user_type_txt, status, details_text;
    FontAwesomeTextview edit_notice, delete_notice;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Shared by all rows and rebuilt from scratch each time a delete is confirmed.
     */
    Map<String, String> params;

    public NoticeDataAdapter(Context context, ArrayList<NoticeDataPOJO> array_notice_data) {
        this.context = context;
        this.array_notice_data = array_notice_data;
    }

    @Override
    public int getCount() {
        return array_notice_data.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index rather than the NoticeDataPOJO, so callers read array_notice_data by
        // position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The recycled view passed in is discarded; a new row is inflated on every call, and the
        // prefs, the application object and three fonts are fetched again each time.
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.list_dashboard_notice, viewGroup, false);
        sharedpreferences = this.context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) context.getApplicationContext();
        Typeface type_fonts_fontawesome = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        // Declared final because the delete dialog's listener applies these fonts later, after
        // getView has returned.
        final Typeface type_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface type_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1 = view.findViewById(R.id.t1);
        t1.setTypeface(type_semibold);
        t2 = view.findViewById(R.id.t2);
        t2.setTypeface(type_semibold);
        t3 = view.findViewById(R.id.t3);
        t3.setTypeface(type_semibold);
        t4 = view.findViewById(R.id.t4);
        t4.setTypeface(type_semibold);
        title_text = view.findViewById(R.id.title_text);
        valid_date = view.findViewById(R.id.valid_date);
        user_type_txt = view.findViewById(R.id.user_type_txt);
        status = view.findViewById(R.id.status);
        details_text = view.findViewById(R.id.details_text);
        title_text.setTypeface(type_regular);
        valid_date.setTypeface(type_regular);
        user_type_txt.setTypeface(type_regular);
        status.setTypeface(type_regular);
        details_text.setTypeface(type_regular);

        edit_notice = view.findViewById(R.id.edit_notice);
        delete_notice = view.findViewById(R.id.delete_notice);
        edit_notice.setTypeface(type_fonts_fontawesome);
        delete_notice.setTypeface(type_fonts_fontawesome);

        title_text.setText(array_notice_data.get(position).getTitle());
        valid_date.setText(array_notice_data.get(position).getValidDate());
        details_text.setText(array_notice_data.get(position).getDescription());

        // Same user type codes as the message-of-the-day list; any other code is shown as sent.
        user_type_txt.setText(array_notice_data.get(position).getUserTypeId());
        if (array_notice_data.get(position).getUserTypeId().equals("0")) {
            user_type_txt.setText("All");
        } else if (array_notice_data.get(position).getUserTypeId().equals("3")) {
            user_type_txt.setText("Employee");
        } else if (array_notice_data.get(position).getUserTypeId().equals("4")) {
            user_type_txt.setText("Student");
        }

        status.setText(array_notice_data.get(position).getNoticeStatus());
        // The comparison reads back the text just set, so only the exact strings "Active" (green)
        // and "In-Active" (red) change the background; any other status keeps the layout's default
        // color.
        if (status.getText().toString().equals("Active")) {
            status.setBackgroundColor(Color.parseColor("#5cb85c"));
        } else if (status.getText().toString().equals("In-Active")) {
            status.setBackgroundColor(Color.parseColor("#ff0000"));
        }

        // EditNoticeFragement loads the notice by the id kept in AppController.
        edit_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setSelectedNoticeID(array_notice_data.get(position).getNoticeId());
                EditNoticeFragement editNoticeFragement = new EditNoticeFragement();
                // Uses replace without addToBackStack, so pressing back does not return to this
                // list.
                FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, editNoticeFragement);
                fragmentTransaction.commit();
            }
        });

        delete_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog uses the context of the window that hosts the clicked row, not the
                // adapter's stored context.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent because the dialog supplies its own container
                // through setView.
                View customView = inflater.inflate(R.layout.delete_item_country, null);
                dialogBuilder.setView(customView);
                final AlertDialog dialog = dialogBuilder.create();
                dialog.show();

                // The close icon and the cancel button only dismiss the dialog; nothing is sent
                // unless okay_delete is pressed.
                ImageView closepopup = (ImageView) customView.findViewById(R.id.closepopup);
                Button cancel = (Button) customView.findViewById(R.id.cancel);
                Button okay_delete = (Button) customView.findViewById(R.id.okay_delete_item);
                TextView tital = (TextView) customView.findViewById(R.id.title);
                TextView des = (TextView) customView.findViewById(R.id.description);

                tital.setTypeface(type_semibold);
                des.setTypeface(type_regular);
                cancel.setTypeface(type_semibold);
                okay_delete.setTypeface(type_semibold);

                closepopup.setOnClickListener(new View.OnClickListener() {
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
                        params = new HashMap<>();
                        // Ids are stored as ints under keys taken from string resources; a missing
                        // key falls back to 0, which is sent as "0".
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                        params.put("noticeId", array_notice_data.get(position).getNoticeId());
                        // The URL is passed to execute, and onRemoteCallComplete receives the raw
                        // response string for this row's notice.
                        new PostCallWSTask(context, params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // Expected shape:
                                    // {"DashboardInformation":[{"StatusCode":"200","DisplayMessage":"..."}]};
                                    // only element 0 is examined.
                                    JSONArray jsonArray = jsonObject.getJSONArray("DashboardInformation");
                                    String statusMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        dialog.dismiss();
                                        Toast.makeText(context, statusMsg, Toast.LENGTH_SHORT).show();

                                        // Refresh the notice list
                                        DashboardNoticeFragement fragement = new DashboardNoticeFragement();
                                        FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.frame, fragement);
                                        fragmentTransaction.commit();
                                    } else {
                                        Toast.makeText(context, statusMsg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-portal.example/services/ManageDashboardDataService.asmx/DeleteNoticeData");
                    }
                });
            }
        });

        return view;
    }
}
