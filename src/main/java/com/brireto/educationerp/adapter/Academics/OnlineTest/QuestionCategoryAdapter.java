/*
 * Shows question categories as list rows, each with edit and delete actions that work through the
 * shared "EducationERP" preferences, the R.id.frame fragment container and the server. getView
 * builds a new row for each position, fills it from array_question_list, and shows the division
 * block only when the stored login flag allows it. Edit saves the row's category id in preferences
 * and swaps the container to the update fragment. Delete first asks the server whether the
 * category is restricted, opens a confirmation dialog only when the answer is "500", then posts
 * the delete and, on "200", replaces the container with the search fragment. The context must be
 * an AppCompatActivity, since both actions cast it to reach the fragment manager.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Academics.OnlineTest.SearchQuestionCategoryFragement;
import com.brireto.educationerp.Fragement.Academics.OnlineTest.UpdateQuestionCategoryFragement;
import com.brireto.educationerp.POJO.Academics.OnlineTest.QuestionCategoryMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The view fields below are overwritten on every getView call, so after rendering they point at
 * the last row built; the click listeners rely on their captured position and the backing list
 * instead.
 */
public class QuestionCategoryAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<QuestionCategoryMainPOJO> array_question_list;
    SharedPreferences sharedpreferences;
    TextView t1,t2,t3,t4,t5,que_cat,description,subject_name,division,status;;
    /**
     * Login values are read from preferences on every getView call; ISALLOWVISION holds the string
     * form of a boolean.
     */
    String ISTYPE,ISALLOWVISION;
    LinearLayout div_layout;
    FontAwesomeTextview edit_quecat,delete_quecat;
    AppController appController;
    public QuestionCategoryAdapter(Context context, ArrayList<QuestionCategoryMainPOJO> array_question_list) {
        this.context = context;
        this.array_question_list = array_question_list;
    }

    @Override
    public int getCount() {
        // The row count follows the backing list directly, so the adapter must be told through
        // notifyDataSetChanged when that list changes.
        return array_question_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index as an Integer rather than the category object, so a caller of getItem
        // gets back the same number it passed in.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new row is inflated on every call and the recycled view argument is not reused, so
        // each row owns its own views and click listeners; the fonts are also loaded from assets
        // on each call.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = inflater.inflate(R.layout.list_question_category, parent, false);
        //TYPE FACE
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        que_cat = (TextView)rowView.findViewById(R.id.que_cat);
        description = (TextView)rowView.findViewById(R.id.description);
        subject_name = (TextView)rowView.findViewById(R.id.subject_name);
        division = (TextView)rowView.findViewById(R.id.division);
        que_cat.setTypeface(typeface_regular);
        description.setTypeface(typeface_regular);
        subject_name.setTypeface(typeface_regular);
        division.setTypeface(typeface_regular);
        t1 = (TextView)rowView.findViewById(R.id.t1);
        t1.setTypeface(typeface_semibold);
        t2 = (TextView)rowView.findViewById(R.id.t2);
        t2.setTypeface(typeface_semibold);
        t3 = (TextView)rowView.findViewById(R.id.t3);
        t3.setTypeface(typeface_semibold);
        t4 = (TextView)rowView.findViewById(R.id.t4);
        t4.setTypeface(typeface_semibold);
        t5 = (TextView)rowView.findViewById(R.id.t5);
        t5.setTypeface(typeface_semibold);

        //DIVISIOn
        div_layout = (LinearLayout)rowView.findViewById(R.id.div_layout);
        //CALLING SHARED PREFERENCES
        sharedpreferences = context.getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);
        // Icon font used to draw the edit and delete glyphs.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        //Check type
        ISTYPE = String.valueOf(sharedpreferences.getString(context.getResources().getString(R.string.key_login_istype), ""));
        // String.valueOf turns the stored boolean (default false) into "true" or "false", so one
        // of the two branches below always runs and the division block is visible only when true
        // was stored.
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(context.getResources().getString(R.string.key_login_allowvision), false));
        if(ISALLOWVISION.equals("true"))
        {
            div_layout.setVisibility(View.VISIBLE);
        }

        else if(ISALLOWVISION.equals("false"))
        {
            div_layout.setVisibility(View.GONE);
        }
        status = (TextView)rowView.findViewById(R.id.status);
        status.setTypeface(typeface_regular);
        edit_quecat =  (FontAwesomeTextview)rowView.findViewById(R.id.edit_quecat);
        delete_quecat =  (FontAwesomeTextview)rowView.findViewById(R.id.delete_quecat);
        edit_quecat.setTypeface(font);;
        delete_quecat.setTypeface(font);

        //SETTING TEXT
        que_cat.setText(array_question_list.get(position).getQuestName());
        description.setText(array_question_list.get(position).getDescription());
        subject_name.setText(array_question_list.get(position).getSubjectName());
        division.setText(array_question_list.get(position).getDivision());
        // An empty description is replaced by a red italic "Not Set"; the changed colour and style
        // stay on this row only, because every row is freshly inflated.
        if(description.getText().equals("")) {
            description.setText("Not Set");
            description.setTextColor(Color.RED);
            description.setTypeface(null, Typeface.ITALIC);

        }

        // The division counts as missing when its text is empty or is the four-letter text "null";
        // either case shows the red italic "Not Set".
        if(division.getText().equals("") || division.getText().equals("null")) {
            division.setText("Not Set");
            division.setTextColor(Color.RED);
            division.setTypeface(null, Typeface.ITALIC);

        }

        status.setText(array_question_list.get(position).getStatusName());
        // "Active" gets a green background and "InActive" a red one; the match is case sensitive,
        // and any other status name keeps the layout's default background.
        if(array_question_list.get(position).getStatusName().equals("Active"))
        {
            status.setBackgroundColor(Color.parseColor("#5cb85c"));

        }
        if(array_question_list.get(position).getStatusName().equals("InActive"))
        {
            status.setBackgroundColor(Color.parseColor("#d9534f"));

        }


        // Writes the row's id under "edit_examcat_id" and then replaces the R.id.frame content
        // with a new update fragment; if the context is not an AppCompatActivity, the cast throws
        // ClassCastException on click.
        edit_quecat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String exam_qid = array_question_list.get(position).getExamQueID();
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("edit_examcat_id", exam_qid);
                // commit() writes the id to storage synchronously, so it is saved before the
                // fragment transaction starts.
                editor.commit();
                editor.apply();
                //CALL FRAGEMEMNT
                UpdateQuestionCategoryFragement fragement = new UpdateQuestionCategoryFragement();
                android.support.v4.app.FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();

            }
        });
        // Deletion takes two requests: a restriction check sent right away, then the actual
        // delete, which is queued only from the confirmation dialog's delete button.
        delete_quecat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                //DELETE CODE
                //CHECK THIS ITEM IS RESTRICT OR NOT
                StringRequest request4 = new StringRequest(Request.Method.POST, "https://erp-school.example/services/QuestionCategoryService.asmx/DeleteQuestionCategoryForRestrict", new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The response is read as an object whose
                            // "QuestionCategoryInformation" array holds the result, and only its
                            // first element is used; a malformed body or missing key throws, is
                            // caught below and only printed, so the user sees no message.
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray array = jsonObject.getJSONArray("QuestionCategoryInformation");
                            String StatusCode = array.getJSONObject(0).getString("StatusCode");
                            // In this check "200" means the category is restricted and cannot be
                            // deleted, while "500" allows deletion; any other code shows the
                            // server's DisplayMessage.
                            if(StatusCode.equals("200"))
                            {
                                Toast.makeText(context, "You can not delete this record", Toast.LENGTH_SHORT).show();
                            }

                            else if(StatusCode.equals("500"))
                            {
                                //go to delete code
                                final AlertDialog.Builder alBuilder3 = new AlertDialog.Builder(v.getRootView().getContext());
                                LayoutInflater inflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context. LAYOUT_INFLATER_SERVICE);
                                View dialogView3 = inflater. inflate(R.layout.delete_item_country, null);
                                alBuilder3.setView(dialogView3);
                                final AlertDialog dialog3 = alBuilder3.create();
                                ImageView close = (ImageView) dialogView3.findViewById(R.id.closepopup);
                                Button cancel = (Button) dialogView3.findViewById(R.id.cancel);
                                Button delete = (Button) dialogView3.findViewById(R.id.okay_delete_item);
                                TextView title = (TextView)dialogView3.findViewById(R.id.title);
                                // The dialog reuses the fonts loaded for this row; the local
                                // description here is the dialog's text view and hides the row
                                // field of the same name.
                                title.setTypeface(typeface_semibold);
                                TextView description = (TextView)dialogView3.findViewById(R.id.description);
                                description.setTypeface(typeface_regular);
                                cancel.setTypeface(typeface_semibold);
                                delete.setTypeface(typeface_semibold);
                                // Showing the dialog sends nothing; the close icon and the cancel
                                // button only dismiss it.
                                dialog3.show();
                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog3.dismiss();
                                    }
                                });

                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog3.dismiss();

                                    }
                                });
                                delete.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //PROCESS FOR DELETE
                                        StringRequest request = new StringRequest(Request.Method.POST, "https://erp-school.example/services/QuestionCategoryService.asmx/DeleteExamQuestionCategoryData", new com.android.volley.Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {
                                                try {
                                                    // Uses the same response shape as the restriction
                                                    // check, but here "200" means the delete succeeded,
                                                    // and any other code shows the server message while
                                                    // the dialog stays open.
                                                    JSONObject jsonObject = new JSONObject(response);
                                                    JSONArray jsonArray = jsonObject.getJSONArray("QuestionCategoryInformation");
                                                    String StatusCode = jsonArray.getJSONObject(0).getString("StatusCode") ;
                                                    if(StatusCode.equals("200"))
                                                    {
                                                        dialog3.dismiss();
                                                        String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage") ;
                                                        Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();
                                                        // array_question_list is not changed here, so
                                                        // notifyDataSetChanged only redraws the same items;
                                                        // the screen is refreshed by replacing R.id.frame
                                                        // with a new search fragment.
                                                        notifyDataSetChanged();

                                                        //REFRESH USING FRAGEMNET
                                                        SearchQuestionCategoryFragement fragement = new SearchQuestionCategoryFragement();
                                                        android.support.v4.app.FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                        fragmentTransaction.replace(R.id.frame, fragement);
                                                        fragmentTransaction.commit();

                                                    }  else {
                                                        String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage") ;
                                                        Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();

                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }, new com.android.volley.Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                // Network and HTTP failures show Volley's error
                                                // message as a toast.
                                                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        }) {
                                            @Override
                                            protected Map<String, String> getParams() throws AuthFailureError {
                                                Map<String, String> params = new HashMap<String, String>();
                                                // Volley calls getParams when it builds the request
                                                // body, so these ids are read from preferences at
                                                // send time; a missing entity or branch id is sent
                                                // as "0" and a missing employee id as an empty
                                                // string.
                                                int user_entity_id = sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0);
                                                int user_branch_id = sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0);
                                                // The position was captured when this row was built,
                                                // e.g. the third row always sends the id of
                                                // array_question_list.get(2).
                                                String cat_id = array_question_list.get(position).getExamQueID();
                                                params.put("entityId", String.valueOf(user_entity_id));
                                                params.put("branchId", String.valueOf(user_branch_id));
                                                // The delete call sends the id under examCategoryId,
                                                // while the restriction check sends the same value
                                                // under examQuestionCategoryID.
                                                params.put("examCategoryId", cat_id);
                                                params.put("createdEmployeeId", sharedpreferences.getString(context.getResources().getString(R.string.key_login_employeeid), ""));
                                                return params;
                                            }
                                        };
                                        // Volley delivers responses on the main thread, so the
                                        // listeners above can show toasts and commit fragment
                                        // transactions directly.
                                        AppController.getInstance().addToRequestQueue(request);
                                    }
                                });

                            }
                            else {
                                String DisplayMessage = array.getJSONObject(0).getString("DisplayMessage") ;
                                Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();

                            }

                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                })
                {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        // The restriction check sends only the entity and branch ids, defaulting
                        // to 0, plus the row's category id.
                        Map<String, String> params = new HashMap<String, String>();
                        int user_entity_id = sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0);
                        int user_branch_id = sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0);
                        params.put("entityId", String.valueOf(user_entity_id));
                        params.put("branchId", String.valueOf(user_branch_id));
                        params.put("examQuestionCategoryID", array_question_list.get(position).getExamQueID());
                        return params;
                    }
                };
                // Queued on the same singleton queue as the delete request; the dialog appears
                // only once this response arrives.
                AppController.getInstance().addToRequestQueue(request4);

            }
        });

        return rowView;
    }
}
