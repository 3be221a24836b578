/*
 * Shows one exam's students in a list, one row each, with the student number, name and a completed
 * or incomplete status, plus a spinning reset icon. Tapping the icon opens a confirmation dialog.
 * Confirming posts the row's entity, branch, exam, category and student ids through PostCallWSTask
 * to the exam reset service. A "200" status in the reply closes the dialog, toasts the server's
 * message and puts a new SearchRegenerateExamFragement in the activity's frame container; any
 * other status only toasts the message. That swap casts the adapter's context to
 * AppCompatActivity, and the same context supplies the stored login ids.
 */
package com.brireto.educationerp.adapter.Academics.OnlineTest;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Academics.OnlineTest.SearchRegenerateExamFragement;
import com.brireto.educationerp.POJO.Academics.OnlineTest.RegenerateExamStudentMainPOJO;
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

public class RegenerateExamStudentMAinAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Kept by reference. getCount and every row read it directly, and the reset request reads its
     * ids from the entry at the row's index when the user confirms.
     */
    ArrayList<RegenerateExamStudentMainPOJO> array_student_list;
    AppController appController;
    SharedPreferences sharedpreferences;
    TextView spinner_item_academic;
    /**
     * Rebuilt as a new map on every confirm tap, so only the latest request's values are held
     * here.
     */
    Map<String, String> params;
    /**
     * Hold only the widgets of the last row built, because each getView call overwrites them. The
     * click handlers below rely on their own captured position and dialog, not on these fields.
     */
    TextView student_no, student_name, exam_status;
    FontAwesomeTextview reset_exam;

    public RegenerateExamStudentMAinAdapter(Context context, ArrayList<RegenerateExamStudentMainPOJO> array_student_list) {
        this.context = context;
        this.array_student_list = array_student_list;

    }

    @Override
    public int getCount() {
        return array_student_list.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view argument is ignored, so each
        // row gets its own widgets, animation and listener.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.list_student_regenerateexam, viewGroup, false);

        appController = (AppController) context.getApplicationContext();
        Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // This is the same preferences file the confirm handler later reads the login entity and
        // branch ids from.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        exam_status = (TextView) myView.findViewById(R.id.exam_status);
        student_no = (TextView) myView.findViewById(R.id.student_no);
        student_name = (TextView) myView.findViewById(R.id.student_name);
        student_no.setTypeface(tf);
        student_name.setTypeface(tf);
        reset_exam = (FontAwesomeTextview) myView.findViewById(R.id.reset_exam);
        reset_exam.setTypeface(font);

        student_no.setText(array_student_list.get(position).getStudentNo());
        student_name.setText(array_student_list.get(position).getStudentNAme());
        // Only the value 1 counts as completed; 0 or any other number shows Incomplete.
        if (array_student_list.get(position).getISCOMPLETED() == 1) {
            exam_status.setText("Completed");
        } else {
            exam_status.setText("Incomplete");

        }
        // One full turn about the icon's centre (pivot at 0.5 of its own width and height) every
        // 3000 ms. With the linear interpolator that is a steady 120 degrees per second, and the
        // repeat count keeps it turning without end.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setDuration(3000L);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        reset_exam.startAnimation(rotateAnimation);
        // The listener captures the final position, so on a click it uses whatever entry sits at
        // that index in the list at that moment.
        reset_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The builder and inflater take the root view's context. The dialog layout is
                // inflated with no parent because setView attaches it to the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getRootView().getContext());
                LayoutInflater factory = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view2 = factory.inflate(R.layout.regenerate_exam_reset, null);
                builder.setView(view2);
                final AlertDialog dialog = builder.create();
                dialog.show();
                ImageView closepopup = (ImageView) view2.findViewById(R.id.closepopup);
                Button cancel = (Button) view2.findViewById(R.id.cancel);
                Button delete = (Button) view2.findViewById(R.id.okay_delete_item);

                // The close icon and Cancel both only dismiss the dialog; no request is sent.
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
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        params = new HashMap<String, String>();
                        // Login ids are stored as ints and default to 0, so a missing entry is
                        // sent as "0". Every value goes as a string; for example, a completed row
                        // sends isCompleted "1".
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                        params.put("onlineExamID", array_student_list.get(position).getONlineExamID());
                        params.put("studentID", array_student_list.get(position).getStudentID());
                        params.put("examID", array_student_list.get(position).getExamID());
                        params.put("examQuestionCategoryID", array_student_list.get(position).getExamCatID());
                        params.put("isCompleted", String.valueOf(array_student_list.get(position).getISCOMPLETED()));
                        // The listener receives the raw response text. The string passed to
                        // execute is the reset endpoint.
                        new PostCallWSTask(context, params,

                                new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String strJSON) throws JSONException {
                                        try {

                                            JSONObject jsonObj = new JSONObject(strJSON);

                                            Log.e("response ", jsonObj.toString());
                                            // The reply must be an object holding a
                                            // ReGenerateExamInformation array, and only its first
                                            // element is read. An empty array, a missing key or
                                            // malformed JSON throws, the catch below takes it, and
                                            // the dialog stays open.
                                            JSONArray jsonarray = jsonObj.getJSONArray("ReGenerateExamInformation");

                                            String result = jsonarray.getJSONObject(0).getString("StatusCode");
                                            // StatusCode is compared as the string "200", not as a
                                            // number.
                                            if (result.equals("200")) {
                                                dialog.dismiss();
                                                String message = jsonarray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                                notifyDataSetChanged();
                                                // On success the activity's frame container gets a
                                                // new search fragment instead of this list's rows
                                                // being updated in place. The cast below needs the
                                                // context to be an AppCompatActivity.
                                                SearchRegenerateExamFragement searchRegenerateExamFragement = new SearchRegenerateExamFragement();
                                                FragmentManager fragemetManager = ((AppCompatActivity) context).getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragemetManager.beginTransaction();
                                                fragmentTransaction.replace(R.id.frame, searchRegenerateExamFragement);
                                                fragmentTransaction.commit();

                                            } else {
                                                String message = jsonarray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                                            }
                                        } catch (Exception e) {
                                            // Parse errors and a failed fragment swap are only
                                            // printed here, so the user sees no message for them.
                                            e.printStackTrace();
                                        }

                                    }
                                }).execute("https://erp-service.example/services/ReGenerateExamService.asmx/ResetExamForStudent");
                    }
                });
            }
        });

        return myView;
    }
}
