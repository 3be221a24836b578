/*
 * A ListView adapter that shows each question of a question bank as a row. Each row has the
 * question text, four option fields, a radio button marking the correct answer, the marks, and a
 * delete icon. Deletion takes two requests: a tap posts entity, branch and question ids to a
 * service that checks whether the question is already used in an exam, and a status of "200" from
 * it means the question cannot be deleted. A status of "500" opens a confirmation dialog whose
 * okay button sends a Volley POST to the delete service. On success, the fragment in R.id.frame is
 * replaced by a new CreateQuestionBankFragement so the list is shown again.
 */
package com.brireto.educationerp.adapter.Academics.OnlineTest;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Academics.OnlineTest.CreateQuestionBankFragement;
import com.brireto.educationerp.POJO.Academics.OnlineTest.CreateQuestionPOJO;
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
 * Each row is built from the CreateQuestionPOJO at its position, and the click handlers read that
 * list by the captured position.
 */
public class CreateQuestionAdapter extends BaseAdapter
{
    Context context;
    LayoutInflater inflater;
    ArrayList<CreateQuestionPOJO> array_create_question;
    /**
     * These widget fields are overwritten by every getView call, so they point at the row built
     * most recently, not at any particular question.
     */
    EditText selected_question_name,option1,option2,option3,option4,marks;
    TextView t1,t2,t3,t4, spinner_item_academic;
    RadioButton radio_1, radio_2, radio_3, radio_4;
    FontAwesomeTextview delete_qestion;
    /**
     * Assigned in getView and read later by the delete handlers to fill the entity, branch and
     * user ids.
     */
    SharedPreferences sharedpreferences;
    /**
     * Replaced with a new map on each delete tap and handed to the existence-check request.
     */
    Map<String, String> params;


    public CreateQuestionAdapter(Context context, ArrayList<CreateQuestionPOJO> array_create_question) {
        this.context = context;
        this.array_create_question = array_create_question;
    }

    @Override
    public int getCount() {
        return array_create_question.size();
    }

    /**
     * Returns the position itself, not the CreateQuestionPOJO; code needing the question must
     * index array_create_question.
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
     * A new row is inflated on every call and the passed-in recycled view is not reused, so no
     * widget state carries over from another position.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_create_questionbank, viewGroup, false);
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The icon font gives the delete text view its glyph.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        selected_question_name=itemView.findViewById(R.id.selected_question_name);
        selected_question_name.setText(array_create_question.get(position).getQuestionName());
        selected_question_name.setTypeface(typeface_semibold);
        option1=itemView.findViewById(R.id.option1);
        option1.setTypeface(typeface_regular);
        option2=itemView.findViewById(R.id.option2);
        option2.setTypeface(typeface_regular);
        option3=itemView.findViewById(R.id.option3);
        option3.setTypeface(typeface_regular);
        option4=itemView.findViewById(R.id.option4);
        option4.setTypeface(typeface_regular);
        t1=itemView.findViewById(R.id.t1);
        t1.setTypeface(typeface_semibold);
        t2=itemView.findViewById(R.id.t2);
        t2.setTypeface(typeface_semibold);
        t3=itemView.findViewById(R.id.t3);
        t3.setTypeface(typeface_semibold);
        t4=itemView.findViewById(R.id.t4);
        t4.setTypeface(typeface_semibold);

        // The four options arrive as one string.
        String opr=array_create_question.get(position).getOptionsValue();
        // For example, "Paris↕London↕Rome↕Berlin" fills the four fields in order. A value with
        // fewer than four parts, such as "a↕b↕c↕" (split drops the trailing empty part), makes
        // arr[3] throw ArrayIndexOutOfBoundsException.
        String arr[] = opr.split("↕");
        option1.setText(arr[0]);
        option2.setText(arr[1]);
        option3.setText(arr[2]);
        option4.setText(arr[3]);

        radio_1=itemView.findViewById(R.id.radio_1);
        radio_2=itemView.findViewById(R.id.radio_2);
        radio_3=itemView.findViewById(R.id.radio_3);
        radio_4=itemView.findViewById(R.id.radio_4);

        // The correct answer is the option number as a string, "1" to "4". Any other value leaves
        // every radio unchecked, and a null value throws on equals.
        String crA=array_create_question.get(position).getCorrectAns();
        if(crA.equals("1"))
        {
            radio_1.setChecked(true);
        }
        else  if(crA.equals("2"))
        {
            radio_2.setChecked(true);

        }
        else  if(crA.equals("3"))
        {
            radio_3.setChecked(true);

        }
        else  if(crA.equals("4"))
        {
            radio_4.setChecked(true);

        }

        marks=itemView.findViewById(R.id.marks);
        marks.setTypeface(typeface_regular);
        // Shows the question's default marks in the editable marks field.
        marks.setText(array_create_question.get(position).getDefaultMArks());

        delete_qestion=itemView.findViewById(R.id.delete_qestion);
        delete_qestion.setTypeface(font);
        // The handler captures this call's position, so it acts on the question of the row that
        // was tapped.
        delete_qestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView)
            {
                params = new HashMap<>();
                // getInt falls back to 0 when the key is missing, so "0" is sent in that case.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                params.put("questionId", array_create_question.get(position).getQuestionId());

                // Parses the existence-check reply, which is expected to hold an
                // "ExamQuestionInformation" array; only its first element's StatusCode and
                // DisplayMessage are read.
                GetJSONListener myGetJSONListener = new GetJSONListener()
                {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                    {
                        try {
                            JSONObject json2 = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = json2.getJSONArray("ExamQuestionInformation");
                            String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");

                            // From this service, "200" means the question is already used in an
                            // exam, so deletion is refused without asking.
                            if (statusCode.equals("200"))
                            {
                                Toast.makeText(context,"You can not delete this question,It is already applied once",Toast.LENGTH_SHORT).show();
                            }
                            else if (statusCode.equals("500"))
                            {
                                // "500" means no exam record uses the question, so the user is
                                // asked to confirm.
                                AlertDialog.Builder alertDialog = null;
                                // The builder takes the context of the tapped view's root rather
                                // than the adapter's stored context.
                                alertDialog = new AlertDialog.Builder(clickedView.getRootView().getContext());

                                LayoutInflater inflater = (LayoutInflater) clickedView.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                // Inflated with no parent because the dialog supplies its own
                                // container.
                                View promptView = inflater.inflate(R.layout.delete_item_country, null);
                                alertDialog.setView(promptView);

                                final AlertDialog dialog = alertDialog.create();
                                // Shown before the buttons are wired; this is fine because the
                                // wiring below runs on the same thread before any tap can be
                                // handled.
                                dialog.show();
                                ImageView closepopup=promptView.findViewById(R.id.closepopup);
                                Button cancel,okay_delete_item;
                                okay_delete_item=promptView.findViewById(R.id.okay_delete_item);
                                cancel=promptView.findViewById(R.id.cancel);
                                TextView title,description;
                                title=promptView.findViewById(R.id.title);
                                description=promptView.findViewById(R.id.description);

                                // These are the typefaces loaded earlier in getView and captured
                                // by the handlers.
                                title.setTypeface(typeface_semibold);
                                description.setTypeface(typeface_regular);
                                cancel.setTypeface(typeface_semibold);
                                okay_delete_item.setTypeface(typeface_semibold);

                                // The close icon and the cancel button both only dismiss the
                                // dialog, so no request is sent.
                                closepopup.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view)
                                    {
                                        dialog.dismiss();

                                    }
                                });
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();

                                    }
                                });
                                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // The delete request is built only when the user confirms.
                                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://edu-portal.example/services/ManageQuestionService.asmx/DeleteExamQuestionData",
                                                new Response.Listener<String>() {
                                                    @Override
                                                    public void onResponse(String response)
                                                    {
                                                        try
                                                        {
                                                            JSONObject json2 = new JSONObject(response);
                                                            JSONArray jsonArray = json2.getJSONArray("ExamQuestionInformation");
                                                            String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");

                                                            // Here "200" means the delete succeeded, which is
                                                            // not the meaning it has in the existence-check
                                                            // reply.
                                                            if ((statusCode.equals("200")))
                                                            {
                                                                dialog.dismiss();
                                                                String SuccessfullyByDeletedQuestion = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                                Toast.makeText(context, SuccessfullyByDeletedQuestion, Toast.LENGTH_SHORT).show();
                                                                // The question bank screen is reloaded by swapping
                                                                // in a fresh fragment. If the context is not an
                                                                // AppCompatActivity, the cast throws and the catch
                                                                // below only prints the trace.
                                                                CreateQuestionBankFragement questionBankFragement=new CreateQuestionBankFragement();
                                                                FragmentManager fragmentManager=((AppCompatActivity) context).getSupportFragmentManager();
                                                                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                                                                fragmentTransaction.replace(R.id.frame,questionBankFragement);
                                                                fragmentTransaction.commit();


                                                            }
                                                            else
                                                                {

                                                                // For any other status the server's message is shown
                                                                // and the dialog stays open, so the user can retry
                                                                // or cancel.
                                                                String SuccessfullyByDeletedQuestion = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                                Toast.makeText(context, SuccessfullyByDeletedQuestion, Toast.LENGTH_SHORT).show();

                                                            }

                                                        }
                                                        catch (Exception e)
                                                        {
                                                            e.printStackTrace();
                                                        }

                                                    }

                                                }, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {

                                                // Network and server errors are shown as a toast
                                                // with Volley's error message.
                                                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                            }

                                        })
                                        {
                                            @Override
                                            protected Map<String, String> getParams() throws AuthFailureError
                                            {
                                                Map<String, String> params = new HashMap<String, String>();
                                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                                // The question id is sent under the examCatId key
                                                // for this request.
                                                params.put("examCatId", array_create_question.get(position).getQuestionId());
                                                // The logged-in user id is sent as createdBy, or "0"
                                                // when none is stored.
                                                params.put("createdBy", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));
                                                return params;
                                            }
                                        };

                                        // Queued on the app-wide Volley queue, which delivers the
                                        // listeners above on the main thread.
                                        AppController.getInstance().addToRequestQueue(stringRequest);

                                    }
                                });
                            }
                            else
                                {

                                // Any status other than "200" or "500" shows the server's
                                // DisplayMessage.
                                String SuccessfullyByDeletedQuestion = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(context, SuccessfullyByDeletedQuestion, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e)
                        {
                            // A parse failure in the check reply is only logged, and no dialog
                            // opens.
                            e.printStackTrace();
                        }

                    }
                };

                // The existence check is started with the map built for this tap; the listener
                // above decides what follows.
                PostCallWSTask wst = new PostCallWSTask(context, params, myGetJSONListener);
                wst.execute("https://edu-portal.example/services/ManageQuestionService.asmx/GetExamRecordExist");
            }
        });

        // The fully wired new row is returned on each call.
        return itemView;

    }
}
