/*
 * Fills a list with one row per online exam and lets a student start an exam from its row. The
 * constructor reads the short date pattern from the "EducationERP" preferences file, and getView
 * converts each exam's MM-dd-yyyy dates into that pattern. Each row has three icons whose opacity
 * and click action depend on per-exam flags equal to "show". The start icon opens a confirmation
 * dialog, which stores the exam URL in the default preferences and launches WebViewForOnlineTest
 * with the exam ids, student id and time limit. A private routine posts filter values to a results
 * service and copies each returned row into the application controller's selected-student fields.
 */
package com.brireto.educationerp.adapter.Academics.OnlineTest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.OnlineTest.OnlineExamMainPOJO;
import com.brireto.educationerp.POJO.Academics.OnlineTest.SearchStudentResultPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.WebViewForOnlineTest;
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
 * The TextView fields are reassigned on every getView call, so between calls they point at the
 * most recently built row only.
 */
public class OnlineExamStuQuickAdapter extends BaseAdapter {
    Context context;
    ArrayList<OnlineExamMainPOJO> array_exam_list;
    LayoutInflater inflater;
    AppController appController;
    /**
     * Read once in the constructor with "dd/MM/yyyy" as the default, so a later change to the
     * preference does not reach an existing adapter.
     */
    String shared_short_date;
    TextView t1, t2, t3, t4, t5, t6, t7 , test_name, open_test, close_test, time_limit, grading_name, exam_mark, status;
    SharedPreferences sharedpreferences;
    String StudentID;
    /**
     * Replaced by a new map on every getSearchResultData call.
     */
    Map<String, String> params;


    /**
     * The list is kept as passed, so the row count and contents follow that list. StudentID is
     * only forwarded as an extra to the exam web view.
     */
    public OnlineExamStuQuickAdapter(Context context, ArrayList<OnlineExamMainPOJO> array_exam_list,String StudentID) {

        this.context = context;
        this.array_exam_list = array_exam_list;
        this.StudentID = StudentID;

        // The same private preferences file is read again later for the entity, branch and
        // division settings.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));

    }

    /**
     * An empty list gives zero rows, and getView is then never called.
     */
    public  int getCount() {
        return array_exam_list.size();
    }

    /**
     * Returns the position as an Integer, not the exam object.
     */
    public Object getItem(int pos) {
        return pos;
    }

    public long getItemId(int pos) {
        return pos;
    }


    /**
     * Inflates a new row on every call and ignores convertView, so rows are never recycled. It
     * also loads three typefaces from assets per call. appController is assigned here, and
     * getSearchResultData reads that same field.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listview = inflater.inflate(R.layout.list_online_test_stu, parent, false);

        appController = (AppController) context.getApplicationContext();

        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        test_name = (TextView) listview.findViewById(R.id.test_name);
        open_test = (TextView) listview.findViewById(R.id.open_test);
        close_test = (TextView) listview.findViewById(R.id.close_test);
        time_limit = (TextView) listview.findViewById(R.id.time_limit);
        grading_name = (TextView) listview.findViewById(R.id.grading_name);
        exam_mark = (TextView) listview.findViewById(R.id.exam_mark);
        status = (TextView) listview.findViewById(R.id.status);
        // The fixed labels t1 to t7 use the semibold face, while the value fields below use the
        // regular face.
        t1 = (TextView) listview.findViewById(R.id.t1);
        t1.setTypeface(font_semibold);
        t2 = (TextView) listview.findViewById(R.id.t2);
        t2.setTypeface(font_semibold);
        t3 = (TextView) listview.findViewById(R.id.t3);
        t3.setTypeface(font_semibold);
        t4 = (TextView) listview.findViewById(R.id.t4);
        t4.setTypeface(font_semibold);
        t5 = (TextView) listview.findViewById(R.id.t5);
        t5.setTypeface(font_semibold);
        t6 = (TextView) listview.findViewById(R.id.t6);
        t6.setTypeface(font_semibold);
        t7 = (TextView) listview.findViewById(R.id.t7);
        t7.setTypeface(font_semibold);



        test_name.setText(array_exam_list.get(position).getTestName());
        // Dates arrive as month-day-year and are rewritten with the stored pattern. Under the
        // default, month 03 day 15 becomes 15/03, followed by the year and then a space and the
        // start time.
        open_test.setText(appController.ConvertDate(array_exam_list.get(position).getStartDate(),"MM-dd-yyyy",shared_short_date) + " " + array_exam_list.get(position).getStartTime());
        close_test.setText(appController.ConvertDate(array_exam_list.get(position).getEndDate(),"MM-dd-yyyy",shared_short_date) + " " +array_exam_list.get(position).getEndTime());
        time_limit.setText(array_exam_list.get(position).getTimeLimit());
        grading_name.setText(array_exam_list.get(position).getGradingName());
        exam_mark.setText(array_exam_list.get(position).getTotalMark());
        status.setText(array_exam_list.get(position).getStatus());
        // Only the exact string "0" blanks the field, so a value such as "00" would still be
        // shown.
        if(array_exam_list.get(position).getTimeLimit().equals("0")){
            time_limit.setText("");

        }
        test_name.setTypeface(font_regular);
        open_test.setTypeface(font_regular);
        close_test.setTypeface(font_regular);
        time_limit.setTypeface(font_regular);
        grading_name.setTypeface(font_regular);
        exam_mark.setTypeface(font_regular);
        status.setTypeface(font_regular);

        // Compares the displayed text, which came from getStatus. "Yes" turns the background
        // green, "No" red, and any other text keeps the layout's background.
        if(status.getText().toString().equals("Yes")){
            status.setBackgroundColor(Color.parseColor("#5cb85c"));

        }

        if(status.getText().toString().equals("No")){
            status.setBackgroundColor(Color.parseColor("#f3565d"));

        }

        array_exam_list.get(position).getISRANDOM();
        final FontAwesomeTextview add_que = (FontAwesomeTextview) listview.findViewById(R.id.add_que);
        add_que.setTypeface(font);
         // The click only acts when the start flag is exactly "show". Otherwise nothing happens,
         // and the half opacity set below is the only cue.
         add_que.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                          if(array_exam_list.get(position).getSTARTEXAMFLAG().equals("show")) {
                              startExamDialog(position);
                          }
             }
         });

        final FontAwesomeTextview view_result = (FontAwesomeTextview) listview.findViewById(R.id.view_result);
        view_result.setTypeface(font);
        // Even when allowed, this only shows a toast; no result is loaded here.
        view_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(array_exam_list.get(position).getVIEWRESULTFLAG().equals("show")) {
                    Toast.makeText(context,"If You want to check result go to Website and check ..",Toast.LENGTH_SHORT).show();
                }

            }
        });

        final FontAwesomeTextview view_que = (FontAwesomeTextview) listview.findViewById(R.id.view_que);
        view_que.setTypeface(font);
        view_que.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(array_exam_list.get(position).getVIEWQUESTIONPAPERFLAG().equals("show")) {
                    Toast.makeText(context,"If You want to View Question go to Website and view ..",Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Logs the three flags at error level on every row bind.
        Log.e("StartExamFlag ", array_exam_list.get(position).getSTARTEXAMFLAG());
        Log.e("getVIEWRESULTFLAG ", array_exam_list.get(position).getVIEWRESULTFLAG());
        Log.e("VIEWQUESTIONPAPERFLAG ", array_exam_list.get(position).getVIEWQUESTIONPAPERFLAG());

        // Opacity 1 marks an enabled icon and 0.5 a disabled one. The flags are checked again
        // inside each click handler, so the opacity alone does not block clicks.
        if(array_exam_list.get(position).getSTARTEXAMFLAG().equals("show")) {
                add_que.setAlpha(1f);
        }else {

            add_que.setAlpha(0.5f);
        }

        if(array_exam_list.get(position).getVIEWRESULTFLAG().equals("show")) {
            view_result.setAlpha(1f);
        }else {

            view_result.setAlpha(0.5f);
        }

        if(array_exam_list.get(position).getVIEWQUESTIONPAPERFLAG().equals("show")) {
            view_que.setAlpha(1f);
        }else {

            view_que.setAlpha(0.5f);
        }

        return listview;

    }

    /**
     * Builds the request from three sources: entity and branch ids from preferences (defaulting to
     * 0), exam category and exam id from the chosen row, and academic, batch and section ids from
     * appController.
     */
    private void getSearchResultData(final int position) {

        params = new HashMap<String, String>();

        params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getString(R.string.key_login_branchid),0)));
        params.put("examCatId", array_exam_list.get(position).getQuestionCategoryID());
        params.put("examId", array_exam_list.get(position).getExamID());
        params.put("academicId", appController.getStudent_login_AcademicID());
        params.put("batchId", appController.getStudent_login_BatchID());
        params.put("sectionId", appController.getStudent_login_sectionID());
        // The boolean is turned into "true" or "false", so exactly one branch runs. divisionid is
        // the student's division when allowed and "0" otherwise.
        String allow_vision = String.valueOf(sharedpreferences.getBoolean(context.getString(R.string.key_login_allowvision), false));
        if (allow_vision.equals("true")) {
            params.put("divisionid", appController.getStdent_login_DivisionId());
        } else if (allow_vision.equals("false")) {
            params.put("divisionid", "0");
        }
        // Asks for up to 100 result rows with no search filter.
        params.put("displayLength", "100");
        params.put("searchkey", "");

        // PostCallWSTask sends params to the URL given to execute and passes the response text to
        // onRemoteCallComplete.
        new PostCallWSTask(context, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {

                    JSONObject jsonObj = new JSONObject(jsonFromNet);
                    // The response must contain a "ViewResultsInformation" array and a
                    // "sucessCode" object holding "StatusCode". A missing key throws, is caught
                    // below, and leaves appController unchanged.
                    JSONArray jsonMainNode = jsonObj.getJSONArray("ViewResultsInformation");
                    JSONObject error_msg_code = jsonObj.getJSONObject("sucessCode");
                    String error_code = error_msg_code.getString("StatusCode");
                    Log.e("success 66", String.valueOf(error_msg_code));

                    // The status code is compared as a string, so rows are copied only when it
                    // reads exactly "200".
                    if (error_code.equals("200")) {

                        for (int i = 0; i < jsonMainNode.length(); i++) {
                            JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);

                            SearchStudentResultPOJO boardpojo = new SearchStudentResultPOJO();
                            boardpojo.setStudentID(jsonChildNode.getString("StudentId"));
                            boardpojo.setStudentNo(jsonChildNode.getString("StudentNo"));
                            boardpojo.setStudentName(jsonChildNode.getString("StudentName"));
                            boardpojo.setExamID(jsonChildNode.getString("ExamId"));
                            boardpojo.setExamCategoryID(jsonChildNode.getString("ExamCatId"));
                            boardpojo.setTotalMarks(jsonChildNode.getString("TotalMarks"));
                            boardpojo.setObtainedMArks(jsonChildNode.getString("ObtainedMarks"));
                            boardpojo.setGrade(jsonChildNode.getString("Grade"));
                            boardpojo.setPassFailResult(jsonChildNode.getString("PassFail"));

                            // The selected-student fields are overwritten on each pass, so after
                            // the loop they hold the last returned row's values.
                            appController.setSelected_student_StudentID(jsonChildNode.getString("StudentId"));
                            appController.setSelected_student_ExamID(array_exam_list.get(i).getExamID());
                            appController.setSelected_student_ExamCAtID(array_exam_list.get(i).getQuestionCategoryID());
                            appController.setSelected_student_NO(jsonChildNode.getString("StudentNo"));
                            appController.setSelected_student_name(jsonChildNode.getString("StudentName"));

                            appController.setSelected_obtained_marks(jsonChildNode.getString("ObtainedMarks"));
                            appController.setSelected_total_marks(jsonChildNode.getString("TotalMarks"));
                            appController.setSelected_grade(jsonChildNode.getString("Grade"));
                            appController.setSelected_pass_fail(jsonChildNode.getString("PassFail"));

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).execute("https://school-portal.example/services/ViewResultsService.asmx/FillExamMaster");
    }

    /**
     * The dialog is shown at once. The close icon and the cancel button both just dismiss it
     * without saving or starting anything.
     */
    public void startExamDialog( final int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = li.inflate(R.layout.status_change_exammaster, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();

        final ImageView close = (ImageView) dialogView.findViewById(R.id.closepopup);

        final Button cancel = (Button)dialogView.findViewById(R.id.cancel);
        final Button okay_change = (Button)dialogView.findViewById(R.id.okay_change_status);

        final TextView title = (TextView) dialogView.findViewById(R.id.title);
        final TextView txt = (TextView) dialogView.findViewById(R.id.txt);

        title.setText("Start Exam");
        txt.setText("Are you sure you want to start exam?");

        close.setOnClickListener(new View.OnClickListener() {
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
        // On confirm, the dialog is dismissed first. The URL is then saved under key "URL" in the
        // default preferences, which is a different file from "EducationERP". apply updates the
        // in-memory values at once, so the web view activity started next can read them.
        okay_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();

                String url = array_exam_list.get(position).getURL();
                SharedPreferences prefs = PreferenceManager
                        .getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("URL", url);
                editor.apply();

                Intent webView = new Intent(context, WebViewForOnlineTest.class);
                webView.putExtra("EXAMID", array_exam_list.get(position).getExamID());
                // The category extra comes from getExamQueCatId, while the results request uses
                // getQuestionCategoryID.
                webView.putExtra("EXAMCATID", array_exam_list.get(position).getExamQueCatId());
                webView.putExtra("STUDENTID", StudentID);
                // The time limit is passed as the raw string, including "0", even though the row
                // shows "0" as blank.
                webView.putExtra("TIMELIMIT", array_exam_list.get(position).getTimeLimit());
                context.startActivity(webView);

            }
        });
    }
}
