/*
 * Fills a ListView with one row per online exam and connects each row's icon buttons to exam
 * actions. getView reads the exam at a position, fills seven value fields, converts the start and
 * end dates to the user's short date pattern from the EducationERP preferences, and colors the
 * status cell. The edit icon saves the exam's name, marks, category and id to those preferences,
 * then swaps the activity's frame container to the edit fragment. Deleting takes two server calls:
 * a restriction check, then, if the server allows it, a confirmation dialog whose OK button posts
 * the delete and reloads the search screen. The add and view icons only show toasts.
 */
package com.brireto.educationerp.adapter.Academics.OnlineTest;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Academics.OnlineTest.EditOnlineExamFragement;
import com.brireto.educationerp.Fragement.Academics.OnlineTest.SearchOnlineExamFragement;
import com.brireto.educationerp.POJO.Academics.OnlineTest.OnlineExamMainPOJO;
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
 * Backed directly by the list passed to the constructor, so the row count follows that list's
 * current size.
 */
public class OnlineExamMainAdapter extends BaseAdapter{
    Context context;
    LayoutInflater inflater;
    /**
     * These view fields, and the ones on the next lines, are reassigned on every getView call, so
     * they point only at the views of the row built last. Click listeners rely on the captured
     * position and on locals, not on these fields.
     */
    TextView t1, t2, t3, t4, t5, t6, t7;
    TextView test_name, open_test, close_test, time_limit, grading_name, exam_mark, status;
    ArrayList<OnlineExamMainPOJO> array_exam_list;
    FontAwesomeTextview add_que, edit_que, view_que, delete_que;
    AppController appController;
    SharedPreferences sharedpreferences;
    String shared_short_date;
    /**
     * Overwritten on each delete click with the parameters for the restriction check, so it holds
     * only the most recent request's values.
     */
    Map<String, String> params;

    /**
     * The context is cast to AppCompatActivity when a row's edit or delete action runs, so it must
     * be the hosting activity despite the parameter name. The application object must be an
     * AppController, or the cast below throws.
     */
    public OnlineExamMainAdapter(Context applicationContext, ArrayList<OnlineExamMainPOJO> array_exam_list) {
        this.context = applicationContext;
        this.array_exam_list = array_exam_list;
        appController = (AppController) applicationContext.getApplicationContext();
        sharedpreferences = applicationContext.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Falls back to "dd/MM/yyyy" when no display pattern has been saved under the
        // short_display_date key.
        shared_short_date = String.valueOf(sharedpreferences.getString(applicationContext.getString(R.string.short_display_date), "dd/MM/yyyy"));
    }

    @Override
    public int getCount() {
        return array_exam_list.size();
    }

    /**
     * Returns the position itself, boxed as an Integer, not the exam object. Callers must index
     * array_exam_list themselves.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a new row on every call and ignores convertView, so no state from a recycled row
     * can carry over into this one.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_online_exam, parent, false);
        // The three typefaces are loaded from assets again for each row. The semibold and regular
        // ones are final so the delete dialog, built later inside a callback, can reuse them.
        Typeface fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        final Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        test_name = (TextView) rowView.findViewById(R.id.test_name);
        open_test = (TextView) rowView.findViewById(R.id.open_test);
        close_test = (TextView) rowView.findViewById(R.id.close_test);
        time_limit = (TextView) rowView.findViewById(R.id.time_limit);
        grading_name = (TextView) rowView.findViewById(R.id.grading_name);
        exam_mark = (TextView) rowView.findViewById(R.id.exam_mark);
        status = (TextView) rowView.findViewById(R.id.status);

        t1 = (TextView) rowView.findViewById(R.id.t1);
        t1.setTypeface(typeface_semibold);

        t2 = (TextView) rowView.findViewById(R.id.t2);
        t2.setTypeface(typeface_semibold);

        t3 = (TextView) rowView.findViewById(R.id.t3);
        t3.setTypeface(typeface_semibold);

        t4 = (TextView) rowView.findViewById(R.id.t4);
        t4.setTypeface(typeface_semibold);

        t5 = (TextView) rowView.findViewById(R.id.t5);
        t5.setTypeface(typeface_semibold);

        t6 = (TextView) rowView.findViewById(R.id.t6);
        t6.setTypeface(typeface_semibold);

        t7 = (TextView) rowView.findViewById(R.id.t7);
        t7.setTypeface(typeface_semibold);

        test_name.setText(array_exam_list.get(position).getTestName());
        Log.e("Time limit ", array_exam_list.get(position).getDisplaytimelimit()+"***");
        time_limit.setText(array_exam_list.get(position).getDisplaytimelimit());
        grading_name.setText(array_exam_list.get(position).getGradingName());
        exam_mark.setText(array_exam_list.get(position).getTotalMark());
        status.setText(array_exam_list.get(position).getStatus());

        ////Convert Date////////////
        String dateStart = array_exam_list.get(position).getStartDate();
        String dateStop   = array_exam_list.get(position).getEndDate();

        // Dates come from the server as MM-dd-yyyy and are reformatted to the stored pattern; with
        // the default pattern, "03-15-2020" would show as "15/03/2020" followed by the start time.
        open_test.setText(appController.ConvertDate(dateStart, "MM-dd-yyyy", shared_short_date)+" "+array_exam_list.get(position).getStartTime());
        close_test.setText(appController.ConvertDate(dateStop, "MM-dd-yyyy", shared_short_date)+" "+array_exam_list.get(position).getEndTime());

        test_name.setTypeface(typeface_regular);
        open_test.setTypeface(typeface_regular);
        close_test.setTypeface(typeface_regular);
        time_limit.setTypeface(typeface_regular);
        grading_name.setTypeface(typeface_regular);
        exam_mark.setTypeface(typeface_regular);
        status.setTypeface(typeface_regular);

        // Only the exact strings "Yes" (green) and "No" (red) recolor the cell. Any other status
        // keeps the layout's background.
        if(status.getText().toString().equals("Yes")){
            status.setBackgroundColor(Color.parseColor("#5cb85c"));
        }
        if(status.getText().toString().equals("No")){
            status.setBackgroundColor(Color.parseColor("#f3565d"));
        }

        // Read once per row and captured by the add-icon listener, so a change to the exam object
        // after the row is built has no effect on that click.
        final String randomQuesAvailibility = array_exam_list.get(position).getISRANDOM();

        add_que = (FontAwesomeTextview) rowView.findViewById(R.id.add_que);
        add_que.setTypeface(fontAwesomeFont);

        // Only the exact string "false" leaves the icon fully opaque. Every other value dims it to
        // 30 percent, although it stays clickable.
        if(randomQuesAvailibility.equals("false")){
            add_que.setAlpha((float)1);
        }
        else{
            add_que.setAlpha((float) 0.3);
        }

        add_que.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value other than "false" or "true" matches neither branch, so the click does
                // nothing.
                if(randomQuesAvailibility.equals("false")) {
                    Toast.makeText(context, "You can add Question from website ...", Toast.LENGTH_SHORT).show();
                }
                else if(randomQuesAvailibility.equals("true")){
                    Toast.makeText(context, "You can not Add Questions for this Exam", Toast.LENGTH_SHORT).show();
                }
            }
        });

        edit_que = (FontAwesomeTextview) rowView.findViewById(R.id.edit_que);
        edit_que.setTypeface(fontAwesomeFont);

        // The four keys end in "1" and are written before the fragment swap, so they are already
        // stored when EditOnlineExamFragement is created.
        edit_que.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ///Editor Start
                SharedPreferences.Editor editor =sharedpreferences.edit();
                editor.putString("selected_question_testname1",array_exam_list.get(position).getTestName());
                editor.putString("selected_question_mark1",array_exam_list.get(position).getMarks());
                editor.putString("selected_question_category1",array_exam_list.get(position).getQuestionCategoryID());
                editor.putString("selected_examId1",array_exam_list.get(position).getExamID());

                // apply queues an asynchronous write; commit then writes synchronously, so the
                // values are on disk before the transaction below runs.
                editor.apply();
                editor.commit();
                ///Editor End

                Fragment fragment = new EditOnlineExamFragement();
                // Replaces whatever fragment occupies R.id.frame with no back-stack entry, so Back
                // does not return to this list.
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });

        view_que = (FontAwesomeTextview) rowView.findViewById(R.id.view_que);
        view_que.setTypeface(fontAwesomeFont);

        delete_que = (FontAwesomeTextview) rowView.findViewById(R.id.delete_que);
        delete_que.setTypeface(fontAwesomeFont);

         delete_que.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Step one of deleting: ask the server whether this exam may be removed, sending
                // entity, branch and exam id. Missing login ints default to 0 and are sent as "0".
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                params.put("examID", array_exam_list.get(position).getExamID());

                // The response is parsed inside the callback. Any parse error, such as a missing
                // ManageOnlineExamInformation array or an empty array, is only printed, and
                // nothing is shown to the user.
                new PostCallWSTask(context, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject object = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = object.getJSONArray("ManageOnlineExamInformation");
                            // Only the first element of the array is read; its StatusCode is
                            // compared as a string.
                            String strStatusID = jsonArray.getJSONObject(0).getString("StatusCode");
                            // In this check "200" means the exam has already been taken once and
                            // must be kept. This is the opposite of the delete call below, where
                            // "200" means success.
                            if (strStatusID.equals("200")) {
                                Toast.makeText(context, "You can not Delete this Exam, It is already given once", Toast.LENGTH_SHORT).show();
                            }
                            else{
                                // "500" is the only code that lets deletion go on, by opening the
                                // confirmation dialog. Any other code shows the server's
                                // DisplayMessage instead.
                                if (strStatusID.equals("500")) {
                                    // The dialog is built from the clicked view's root context,
                                    // captured as the final parameter v, because this code runs in
                                    // a callback after the click handler has returned.
                                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                                    LayoutInflater inflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    final View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                                    dialogBuilder.setView(dialogView);

                                    // Shown before its buttons are wired. The close icon and
                                    // Cancel both just dismiss it, leaving the exam untouched.
                                    final AlertDialog dialog = dialogBuilder.create();
                                    dialog.show();
                                    ImageView closepopup = (ImageView) dialogView.findViewById(R.id.closepopup);
                                    Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                                    Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);

                                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                                    title.setTypeface(typeface_semibold);

                                    TextView description = (TextView) dialogView.findViewById(R.id.description);
                                    description.setTypeface(typeface_regular);

                                    cancel.setTypeface(typeface_semibold);
                                    okay_delete_item.setTypeface(typeface_semibold);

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

                                    // Step two: the actual delete, sent through Volley rather than
                                    // PostCallWSTask, so the reply arrives on the listeners below.
                                    okay_delete_item.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            StringRequest postRequest = new StringRequest(Request.Method.POST, "https://erp-host.example/services/ManageOnlineExamService.asmx/DeleteExamMasterData",
                                                    new Response.Listener<String>() {
                                                        @Override
                                                        public void onResponse(String response) {
                                                            try {
                                                                JSONObject object = new JSONObject(response);
                                                                JSONArray jsonArray = object.getJSONArray("ManageOnlineExamInformation");

                                                                String strStatusID = jsonArray.getJSONObject(0).getString("StatusCode");
                                                                // On success the dialog closes, the server message
                                                                // is shown, and the frame is swapped to
                                                                // SearchOnlineExamFragement. notifyDataSetChanged
                                                                // does not remove the row, because the backing list
                                                                // is never modified here; the new fragment replaces
                                                                // the whole screen.
                                                                if (strStatusID.equals("200")) {
                                                                    dialog.dismiss();
                                                                    Toast.makeText(context, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                                    notifyDataSetChanged();
                                                                    Fragment fragment = new SearchOnlineExamFragement();
                                                                    FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                                                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                                    fragmentTransaction.replace(R.id.frame, fragment);
                                                                    fragmentTransaction.commit();
                                                                } else {
                                                                    String strReason = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                                    Toast.makeText(context, strReason, Toast.LENGTH_SHORT).show();
                                                                }

                                                            } catch (Exception e1) {
                                                                e1.printStackTrace();
                                                            }
                                                        }
                                                    },
                                                    new Response.ErrorListener() {
                                                        @Override
                                                        public void onErrorResponse(VolleyError error) {
                                                            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                                        }
                                                    }) {
                                                @Override
                                                protected Map<String, String> getParams() throws AuthFailureError {
                                                    Map<String, String> params = new HashMap<String, String>();
                                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                                    params.put("examId", array_exam_list.get(position).getExamID());
                                                    params.put("createdBy", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));
                                                    return params;
                                                }
                                            };

                                            // Adds the request to the application's shared queue,
                                            // which runs it asynchronously.
                                            AppController.getInstance().addToRequestQueue(postRequest);
                                        }
                                    });
                                }
                                else {
                                    String strReason = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(context, strReason, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }).execute("https://erp-host.example/services/ManageOnlineExamService.asmx/RestrictForAssignAndDelete");

            }
        });

        // The view icon performs no navigation; it only tells the user that questions can be
        // viewed on the website.
        view_que.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "You can View Question from website ...", Toast.LENGTH_SHORT).show();
            }
        });
        return rowView;
    }
}
