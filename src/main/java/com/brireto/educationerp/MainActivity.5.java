package com.brireto.educationerp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.CreateHostelDetailsFragment;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.UpdateHostelDetailsFragment;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelManagement.HostelDetailAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    String ExamID, active_acdemicID;
    public static String update_wardenname, newstrWardenId;
    TextView count_notification;
    Typeface typeface_semibold, typeface_regular;
    RelativeLayout test_layout;
    String active_academicName;
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    HostelDetailAdapter hostelDetailAdapter;
    AppController appController;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A new adapter is built on every result and the result is forwarded to it before this
        // activity reacts to the same codes.
        hostelDetailAdapter = new HostelDetailAdapter(MainActivity.this);
        hostelDetailAdapter.onActivityResult(requestCode, resultCode, data);
        // Request and result codes must match, so 5000 is the create-hostel warden picker and 5001
        // the update-hostel one; any other pairing falls through.
        if (requestCode == 5000 && resultCode == 5000) {

            StringBuilder builder = new StringBuilder();
            StringBuilder builder_new = new StringBuilder();
            if (appController.getArraylist_wardenlist() != null && appController.getArraylist_wardenlist().size() > 0) {
                for (int i = 0; i < appController.getArraylist_wardenlist().size(); i++) {
                    builder.append((String) appController.getArraylist_wardenlist().get(i));
                    builder.append(",");
                }

                if (appController.getArraylist_wardenlist_name() != null && appController.getArraylist_wardenlist_name().size() > 0) {
                    for (int i = 0; i < appController.getArraylist_wardenlist_name().size(); i++) {
                        builder_new.append((String) appController.getArraylist_wardenlist_name().get(i));
                        builder_new.append(",");
                    }
                } else {
                    newstrWardenId = "";
                }
                // The ids are joined with a comma after each one, then the last character is cut
                // off, e.g. ["3","7"] gives "3,7," and then "3,7".
                String final_newstrWardenId = builder.toString();
                newstrWardenId = final_newstrWardenId.substring(0, final_newstrWardenId.length() - 1);
                // The names are joined the same way, so update_wardenname lines up with
                // newstrWardenId position by position.
                String final_newstrWardenName = builder_new.toString();
                update_wardenname = final_newstrWardenName.substring(0, final_newstrWardenName.length() - 1);
                // The joined names are handed to a fresh create fragment; update_wardenname and
                // newstrWardenId are static, so any instance reads the same values.
                new CreateHostelDetailsFragment().setTextView(update_wardenname);
            } else {
                // With no wardens picked, the id string is reset to empty rather than keeping an
                // earlier choice.
                newstrWardenId = "";
            }
        } else if (requestCode == 5001 && resultCode == 5001) {
            StringBuilder builder = new StringBuilder();
            StringBuilder builder_new = new StringBuilder();
            if (appController.getArraylist_wardenlist() != null && appController.getArraylist_wardenlist().size() > 0) {
                for (int i = 0; i < appController.getArraylist_wardenlist().size(); i++) {
                    builder.append((String) appController.getArraylist_wardenlist().get(i));
                    builder.append(",");
                }

                if (appController.getArraylist_wardenlist_name() != null && appController.getArraylist_wardenlist_name().size() > 0) {
                    for (int i = 0; i < appController.getArraylist_wardenlist_name().size(); i++) {
                        builder_new.append((String) appController.getArraylist_wardenlist_name().get(i));
                        builder_new.append(",");
                    }
                } else {
                    newstrWardenId = "";
                }
                // Same join as the create branch: ids then names, each with its trailing comma
                // removed.
                String final_newstrWardenId = builder.toString();
                newstrWardenId = final_newstrWardenId.substring(0, final_newstrWardenId.length() - 1);
                String final_newstrWardenName = builder_new.toString();
                update_wardenname = final_newstrWardenName.substring(0, final_newstrWardenName.length() - 1);
                // A fresh update fragment gets the joined names; the static fields carry them to
                // other instances.
                new UpdateHostelDetailsFragment().setTextView(update_wardenname);
            } else {
                // With no wardens picked, the id string is reset to empty.
                newstrWardenId = "";
            }
        } else if (requestCode == 1 && resultCode == -1) {
            Uri src = data.getData();
            String src_path = src.getPath();
            File f = new File(src_path);
            String src_file = f.toString();
            Log.d("src is ", src_file);//printing the source path

            String fname = null;
            // The file name shown is the last path segment of the uri, not of the File built from
            // it.
            fname = src.getLastPathSegment();// extracting the last path segment from the uri i.e the filename in this case
            Log.d("FileName is ", fname);

            Toast.makeText(appController, fname, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * First of three chained calls: academic year, then current exam, then notification count.
     * Each starts the next only on status "200", because the count call needs both ids set by the
     * earlier two.
     */
    private void getActiveAcademicYearList() {
        params = new HashMap<String, String>();
        // Missing login values are sent as 0.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        PostCallWSTask postCallWSTask = new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {



            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject acadamic_jsonObject = new JSONObject(jsonFromNet);
                    Log.e("acadamic res ", acadamic_jsonObject.toString());
                    JSONArray jsonArrayacdmaic = acadamic_jsonObject.getJSONArray("AcademicYearList");
                    // The service puts its status in element 0 and the data record in element 1,
                    // so element 1 is read only after "200".
                    String acadamic_status = jsonArrayacdmaic.getJSONObject(0).getString("StatusCode");
                    if (acadamic_status.equals("200")) {
                        active_acdemicID = jsonArrayacdmaic.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jsonArrayacdmaic.getJSONObject(1).getString("ACADEMICNAME");
                        // The ids are also stored on the shared AppController so other screens can
                        // read the active year.
                        appController.setActiveAcademicId(active_acdemicID);
                        appController.setActiveAcademicName(active_academicName);

                        getActiveExamID();
                    } else {

                        // Any status other than "200" blocks the user with a dialog whose only
                        // action logs out.
                        noActiveAcademicYear();
                        String Dmessage = jsonArrayacdmaic.getJSONObject(0).getString("DisplayMessage");




                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        postCallWSTask.execute("https://erp-host.example/services/CommonData.asmx/GetAcademicYearList");
    }
    /**
     * Runs only after an active academic year was found.
     */
    private void getActiveExamID() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        PostCallWSTask postCallWSTask = new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {

            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject acadamic_jsonObject = new JSONObject(jsonFromNet);
                    // Same layout as the year call: status in element 0, exam record in element 1.
                    JSONArray jsonArrayacdmaic = acadamic_jsonObject.getJSONArray("PublishExamTimeTableInformation");
                    String acadamic_status = jsonArrayacdmaic.getJSONObject(0).getString("StatusCode");
                    if (acadamic_status.equals("200")) {
                        String EXAMNAME = jsonArrayacdmaic.getJSONObject(1).getString("EXAMNAME");
                        ExamID = jsonArrayacdmaic.getJSONObject(1).getString("EXAMID");
                        appController.setActiveExamID(ExamID);
                        appController.setActiveExamName(EXAMNAME);

                        // The count call runs only when an exam id was returned; otherwise the
                        // badge never appears.
                        NotificationCount();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        postCallWSTask.execute("https://erp-host.example/services/PublishExamTimeTableService.asmx/GetCurrentInternalExamId");
    }
    /**
     * Sends every login value plus the exam and year ids from the earlier calls; studentId is
     * always "0" here.
     */
    private void NotificationCount() {

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("studentId", "0");
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        // employeeId is stored as a string, unlike the other ids, so its default is "0".
        params.put("employeeId", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "0")));
        params.put("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        // ExamID and active_acdemicID must already be set, which the call order ensures.
        params.put("currentinternalexamId", ExamID);
        params.put("academicid", active_acdemicID);
        Log.e("PAram ", "***********");
        PostCallWSTask postCallWSTask = new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {

            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject getAllNotication_resObj = new JSONObject(jsonFromNet);
                    JSONArray jsonArrayNotification = getAllNotication_resObj.getJSONArray("NotificationInformation");
                    String getAllNotication_resObj_status = jsonArrayNotification.getJSONObject(0).getString("StatusCode");
                    Log.e("Get notification", "REsaponse " + getAllNotication_resObj.toString());
                    if (getAllNotication_resObj_status.equals("200")) {
                        // The count sits in element 0 beside the status, not in element 1.
                        String Totalnotification_Count = jsonArrayNotification.getJSONObject(0).getString("TotalNotificationCount");
                        Log.e("TOTAL_NOTOFICATION", Totalnotification_Count);
                        // The badge is only shown, never hidden here; a count of 0 leaves it as it
                        // was.
                        if (Integer.parseInt(Totalnotification_Count) > 0) {
                            test_layout.setVisibility(View.VISIBLE);
                            count_notification.setVisibility(View.VISIBLE);
                            count_notification.setText(Totalnotification_Count);
                        }

                    } else {
                        String getAllNotification_DMessage = jsonArrayNotification.getJSONObject(0).getString("DisplayMessage");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        postCallWSTask.execute("https://erp-host.example/services/NotificationService.asmx/GetAllNotification");
    }

    @Override
    protected void onResume() {
        super.onResume();


    }
    /**
     * Reuses the logout layout: the close icon and the button with id cancel are hidden, leaving
     * only the button with id okay_delete_item.
     */
    public void noActiveAcademicYear()
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.layout_logout, null);
        alertDialog.setView(convertView);
        AlertDialog dialog = alertDialog.create();
        dialog.show();
        alertDialog.setCancelable(false);
        final ImageView close_imageView = (ImageView) convertView.findViewById(R.id.closepopup);
        final Button okay_delete_item = (Button) convertView.findViewById(R.id.cancel);
        final Button cancel_delete_item = (Button) convertView.findViewById(R.id.okay_delete_item);
        TextView title = (TextView) convertView.findViewById(R.id.title);
        title.setTypeface(typeface_semibold);
        TextView description = (TextView) convertView.findViewById(R.id.description);
        description.setTypeface(typeface_regular);
        okay_delete_item.setTypeface(typeface_semibold);
        cancel_delete_item.setTypeface(typeface_semibold);
        // The title and message are set in code, so the layout's own text is replaced.
        title.setText("Academic Year");
        description.setText("There is no Active Academic Year Please Active Academic Year From WebSite..");
        close_imageView.setVisibility(View.GONE);
        okay_delete_item.setVisibility(View.GONE);
        close_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okay_delete_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The visible button both logs the user out and closes the dialog; there is no other way
        // to continue.
        cancel_delete_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogoutUser();

                dialog.dismiss();
            }
        });

    }

}
