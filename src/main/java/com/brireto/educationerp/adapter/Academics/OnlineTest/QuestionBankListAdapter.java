/*
 * Builds one list row per question-bank entry, showing its name, default mark and status, and
 * wiring edit and delete actions to it. getView inflates a fresh row and fills it from the POJO at
 * that position. Edit and delete only respond when the entry's update flag is "show". Edit saves
 * the selected ids to the "EducationERP" preferences and swaps the edit fragment into R.id.frame.
 * Delete first asks the GetExamRecordExist service, and only when that returns status 500 does it
 * show a confirmation dialog. Confirming posts DeleteExamQuestionData through Volley and, on
 * success, reloads the list fragment.
 */
package com.brireto.educationerp.adapter.Academics.OnlineTest;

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

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Academics.OnlineTest.EditQuestionBankFragement;
import com.brireto.educationerp.Fragement.Academics.OnlineTest.QuestionBankFragement;
import com.brireto.educationerp.POJO.Academics.OnlineTest.QuestionBankListPOJO;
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
 * The context passed in must be an AppCompatActivity, because both click handlers cast it to reach
 * the support fragment manager.
 */
public class QuestionBankListAdapter extends BaseAdapter{
    /**
     * Holds the caller's list reference itself, so getCount and every row lookup read whatever the
     * list holds at that moment.
     */
    ArrayList<QuestionBankListPOJO> array_bank_list;
    Context context;
    /**
     * These view fields are reassigned on every getView call, so they always point at the most
     * recently built row. The click listeners therefore rely on the captured position, not on
     * these fields.
     */
    TextView question_name,defalut_mark,status;
    FontAwesomeTextview edit_quecat,delete_quecat;
    LayoutInflater inflater;
    /**
     * Reassigned on each delete click and handed to PostCallWSTask as the form fields for the
     * existence check.
     */
    Map<String,String> params;
    SharedPreferences sharedpreferences;
    TextView t1,t2,t3;
    public QuestionBankListAdapter(Context context, ArrayList<QuestionBankListPOJO> array_bank_list) {
        this.context = context;
        this.array_bank_list = array_bank_list;
    }
    @Override
    public int getCount() {
        // One row per list element; an empty list yields an empty ListView.
        return array_bank_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index, not the QuestionBankListPOJO, so callers of getItem must
        // look the entry up in the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row. Rows are never recycled.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_question_bank,
                parent, false);
        // The same preferences file supplies the login entity, branch and user ids and receives
        // the edit selection.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // All three typefaces are loaded from assets again for each row. The semibold and regular
        // ones are also captured by the delete dialog.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),"fonts/fontawesome-webfont.ttf");
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-Regular.ttf");

        question_name = (TextView)itemView.findViewById(R.id.question_name);
        defalut_mark = (TextView)itemView.findViewById(R.id.defalut_mark);
        status = (TextView)itemView.findViewById(R.id.status);
        edit_quecat = (FontAwesomeTextview)itemView.findViewById(R.id.edit_quecat);edit_quecat.setTypeface(typeface);
        delete_quecat = (FontAwesomeTextview)itemView.findViewById(R.id.delete_quecat);delete_quecat.setTypeface(typeface);

        t1= (TextView)itemView.findViewById(R.id.t1);t1.setTypeface(typeface_semibold);
        t2= (TextView)itemView.findViewById(R.id.t2);t2.setTypeface(typeface_semibold);
        t3= (TextView)itemView.findViewById(R.id.t3);t3.setTypeface(typeface_semibold);

        question_name.setTypeface(typeface_regular);
        defalut_mark.setTypeface(typeface_regular);
        status.setTypeface(typeface_regular);

        question_name.setText(array_bank_list.get(position).getQuestionName());
        defalut_mark.setText(array_bank_list.get(position).getDefaultMark());
        status.setText(array_bank_list.get(position).getStatus());

        // Only the exact texts "Active" (green) and "InActive" (red) change the background; any
        // other status keeps the layout's default.
        if (status.getText().equals("Active")){status.setBackgroundColor(Color.parseColor("#5cb85c"));}
        if (status.getText().toString().equals("InActive")){status.setBackgroundColor(Color.parseColor("#f13e46"));}

        // Any flag value other than "show" dims both icons to half opacity. The click handlers
        // recheck the same flag, so dimmed icons do nothing when tapped.
        if (array_bank_list.get(position).getUpdateFlag().equals("show")){
            edit_quecat.setAlpha(1f);
            delete_quecat.setAlpha(1f);
        }else {
            edit_quecat.setAlpha(0.5f);
            delete_quecat.setAlpha(0.5f);
        }

        edit_quecat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read again at click time from the list entry at the captured
                // position, so a changed list changes the outcome.
                if (array_bank_list.get(position).getUpdateFlag().equals("show")){
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    // Stores the row's question id and question-category id under these keys
                    // before the edit screen is shown.
                    editor.putString("selected_question_bankID", array_bank_list.get(position).getQuestionId());
                    editor.putString("selected_questionCat_ID", array_bank_list.get(position).getExamquecatId());
                    // apply schedules an asynchronous write, and commit then writes the same edits
                    // synchronously.
                    editor.apply();
                    editor.commit();

                    // Replaces whatever fragment currently occupies R.id.frame with the edit
                    // screen.
                    EditQuestionBankFragement fragement = new EditQuestionBankFragement();
                    android.support.v4.app.FragmentTransaction fragmentTransaction =
                            ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, fragement);
                    fragmentTransaction.commit();
                }
            }
        });
        delete_quecat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (array_bank_list.get(position).getUpdateFlag().equals("show")){
                    // A new map is built per click. Entity and branch ids fall back to 0 when the
                    // login keys are absent from preferences.
                    params = new HashMap<>();
                    params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                    params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                    params.put("questionId",array_bank_list.get(position).getQuestionId());
                    // PostCallWSTask posts params to the URL given to execute and hands the
                    // response body to onRemoteCallComplete.
                    new PostCallWSTask(context,params,new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject jsonobject = new JSONObject(jsonFromNet);
                                JSONArray jsonarray = jsonobject.getJSONArray("ExamQuestionInformation");
                                // Only the first object of the ExamQuestionInformation array is
                                // read. A missing key or an empty array throws, and the catch
                                // below only prints the trace.
                                String StatusCode = jsonarray.getJSONObject(0).getString("StatusCode");
                                // For this existence check, 200 means the question is still
                                // referenced and must not be deleted, 500 means deletion may
                                // proceed, and any other code shows the server's DisplayMessage.
                                if (StatusCode.equals("200")){
                                    Toast.makeText(context, "You can not delete this record", Toast.LENGTH_SHORT).show();
                                }else if (StatusCode.equals("500")){
                                    // Builds the dialog from the root view's context, taken from
                                    // the tapped icon.
                                    final AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                                    LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(view.getRootView().getContext().LAYOUT_INFLATER_SERVICE);
                                    // Inflated with a null parent because the dialog supplies its
                                    // own container once setView is applied.
                                    View dialogView = inflater.inflate(R.layout.delete_item_country, null);

                                    builder.setView(dialogView);
                                    // Final so the close, cancel and confirm listeners below can
                                    // all dismiss this same dialog.
                                    final AlertDialog dialog = builder.create();
                                    dialog.show();

                                    ImageView closebtn = (ImageView)dialogView.findViewById(R.id.closepopup);
                                    Button cancel_process = (Button)dialogView.findViewById(R.id.cancel);
                                    Button delete_academic = (Button)dialogView.findViewById(R.id.okay_delete_item);

                                    TextView title_tv = (TextView)dialogView.findViewById(R.id.title);
                                    TextView description_tv = (TextView)dialogView.findViewById(R.id.description);
                                    //setfonts
                                    title_tv.setTypeface(typeface_semibold);
                                    description_tv.setTypeface(typeface_regular);
                                    cancel_process.setTypeface(typeface_semibold);
                                    delete_academic.setTypeface(typeface_semibold);

                                    // The close icon and the cancel button only dismiss the
                                    // dialog; no request is sent.
                                    closebtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss(); }
                                    });
                                    cancel_process.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss(); }
                                    });
                                    // Confirming sends the actual delete request. The dialog stays
                                    // open until the server reports success.
                                    delete_academic.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // A Volley POST whose form body comes from getParams
                                            // below; the response arrives as a raw string.
                                            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                                                    "https://erp-host.example/services/ManageQuestionService.asmx/DeleteExamQuestionData",
                                                    new Response.Listener<String>() {
                                                        @Override
                                                        public void onResponse(String response) {
                                                            try {
                                                                JSONObject jsonobject = new JSONObject(response);
                                                                JSONArray jsonarray = jsonobject.getJSONArray("ExamQuestionInformation");
                                                                String StatusCode = jsonarray.getJSONObject(0).getString("StatusCode");
                                                                // On 200 the dialog closes and the server message is
                                                                // toasted. A new QuestionBankFragement then replaces
                                                                // R.id.frame, which reloads the list.
                                                                // notifyDataSetChanged alone removes nothing,
                                                                // because the adapter's list is never changed here.
                                                                if (StatusCode.equals("200")){
                                                                    dialog.dismiss();
                                                                    Toast.makeText(context, jsonarray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                                    notifyDataSetChanged();
                                                                    QuestionBankFragement fragement = new QuestionBankFragement();
                                                                    android.support.v4.app.FragmentTransaction fragmentTransaction =
                                                                            ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                                                                    fragmentTransaction.replace(R.id.frame, fragement);
                                                                    fragmentTransaction.commit();

                                                                } else {
                                                                    //Display Error Message
                                                                    String error = jsonarray.getJSONObject(0).getString("DisplayMessage");
                                                                    // Any non-200 status leaves the dialog open and
                                                                    // shows the server's DisplayMessage.
                                                                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                                                                }

                                                            } catch (Exception e) {
                                                                // Malformed JSON or missing keys are only logged, so
                                                                // the user sees no feedback in that case.
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    },
                                                    new Response.ErrorListener() {
                                                        @Override
                                                        public void onErrorResponse(VolleyError error) {
                                                            //displaying the error in toast if occurrs
                                                            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show(); }
                                                    }) {
                                                // Volley calls getParams when it builds the request
                                                // body, so the preference values are read at send
                                                // time, not at click time.
                                                @Override
                                                protected Map<String, String> getParams() throws AuthFailureError {
                                                    //Creating parameters
                                                    Map<String, String> params = new HashMap<>();
                                                    params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                                    params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                                    // Sends the row's question id under the key
                                                    // examCatId, and the logged-in user id (0 if absent)
                                                    // as createdBy.
                                                    params.put("examCatId",array_bank_list.get(position).getQuestionId());
                                                    params.put("createdBy",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));

                                                    return params;
                                                }
                                            };
                                            // Hands the request to the application-wide Volley
                                            // queue held by AppController, which runs it
                                            // asynchronously.
                                            AppController.getInstance().addToRequestQueue(stringRequest);
                                        }
                                    });

                                }else {
                                    // Any status other than 200 or 500 from the existence check is
                                    // reported with the server's message, and no dialog is shown.
                                    String error = jsonarray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();}
                            }catch (Exception e){e.printStackTrace();}
                        }
                    }).execute("https://erp-host.example/services/ManageQuestionService.asmx/GetExamRecordExist");
                }
            }
        });
        // Returns the freshly inflated row, with its text, colours and click handlers bound to
        // this position.
        return itemView;
    }
}
