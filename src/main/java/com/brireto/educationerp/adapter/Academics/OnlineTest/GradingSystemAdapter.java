/*
 * Shows grading categories in a list with a status badge and edit and delete actions, and drives
 * the server call that deletes a category. getView builds each row anew, colours the status and
 * wires two listeners that capture the row's position. Delete opens a confirmation dialog whose OK
 * button posts the login ids from the "EducationERP" preferences plus the category id, then
 * reloads by swapping a new GradingSystemFragement into R.id.frame. Edit stores the category id in
 * the same preferences and swaps in UpdateGradeFragement. Both swaps require the context to be an
 * AppCompatActivity.
 */
package com.brireto.educationerp.adapter.Academics.OnlineTest;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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
import com.brireto.educationerp.Fragement.Academics.OnlineTest.GradingSystemFragement;
import com.brireto.educationerp.Fragement.Academics.OnlineTest.UpdateGradeFragement;
import com.brireto.educationerp.POJO.Academics.OnlineTest.GradingSystemMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GradingSystemAdapter extends BaseAdapter {


    Context context;
    LayoutInflater inflater;
    ArrayList<GradingSystemMainPOJO> array_grading_list;
    /**
     * These view fields are reassigned on every getView call and so point at the last row built.
     * The listeners rely on captured locals and position instead.
     */
    TextView grade_name;
    FontAwesomeTextview edit_grade, delete_grade;
    TextView t1, t2, status;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Rebuilt inside each getParams call, so it holds the parameters of the most recent delete
     * request.
     */
    Map<String, String> params;
    public GradingSystemAdapter(Context context, ArrayList<GradingSystemMainPOJO> array_grading_list) {
        this.context = context;
        this.array_grading_list = array_grading_list;
    }

    @Override
    public int getCount() {
        return array_grading_list.size();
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
        // convertView is ignored, so each call inflates a new row and reloads all three typefaces
        // from assets.
        View v = inflater.inflate(R.layout.list_grading, parent, false);
        grade_name = (TextView) v.findViewById(R.id.grade_name);
        status = (TextView) v.findViewById(R.id.status);
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        edit_grade = (FontAwesomeTextview) v.findViewById(R.id.edit_grade);
        delete_grade = (FontAwesomeTextview) v.findViewById(R.id.delete_grade);
        edit_grade.setTypeface(tf);
        delete_grade.setTypeface(tf);
        t1 = (TextView) v.findViewById(R.id.t1);
        t1.setTypeface(typeface);
        t2 = (TextView) v.findViewById(R.id.t2);
        t2.setTypeface(typeface);
        grade_name.setText(array_grading_list.get(position).getGradTitleName());
        grade_name.setTypeface(typeface_regular);
        status.setText(array_grading_list.get(position).getStatusName());
        status.setTypeface(typeface_regular);
        // The badge colour depends on the shown status text matching exactly. Any other text keeps
        // the layout's default background.
        if(status.getText().equals("Active")){
            status.setBackgroundColor(context.getResources().getColor(R.color.active));
        }
        if(status.getText().equals("InActive")){
            status.setBackgroundColor(context.getResources().getColor(R.color.in_active));
        }
        // Only the exact delete-status strings "disabled" and "enable" are handled. Any other
        // value makes the tap do nothing.
        delete_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // a grade that has already been applied cannot be deleted
                if(array_grading_list.get(position).getDeleteStatus().equals("disabled"))
                {
                        Toast.makeText(context,"You can not delete this Grade, It is already applied once",Toast.LENGTH_SHORT).show();
                }else if(array_grading_list.get(position).getDeleteStatus().equals("enable")) {

                    // The dialog is built from the root view's context. Its layout is inflated
                    // with no parent because AlertDialog supplies its own container.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater) v.getRootView().getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                    dialogBuilder.setView(dialogView);
                    final AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();
                    final ImageView closepopup = (ImageView) dialogView.findViewById(R.id.closepopup);
                    Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                    Button delete_item_country = (Button) dialogView.findViewById(R.id.okay_delete_item);
                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    title.setTypeface(typeface);
                    TextView description = (TextView) dialogView.findViewById(R.id.description);
                    description.setTypeface(typeface_regular);
                    cancel.setTypeface(typeface);
                    delete_item_country.setTypeface(typeface);

                    // The close icon and Cancel both just dismiss the dialog, and no request is
                    // sent.
                    closepopup.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });

                    delete_item_country.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {


                            // The request is sent only from the dialog's OK button. Each tap
                            // queues a new request through the app's shared queue.
                            StringRequest sr = new StringRequest(Request.Method.POST, "https://edu-portal.example/services/TestGradeService.asmx/DeleteGradeMasterData", new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {

                                    try {
                                        // Expects a JSON object whose "ExamGradeInformation" array
                                        // holds the result in its first element, e.g.
                                        // {"ExamGradeInformation":[{"StatusCode":"200","DisplayMessage":"..."}]}.
                                        // StatusCode is compared as a string.
                                        JSONObject obj = new JSONObject(response);
                                        JSONArray mainArray = obj.getJSONArray("ExamGradeInformation");
                                        JSONObject response_obj = mainArray.getJSONObject(0);
                                        if (response_obj.getString("StatusCode").equals("200")) {
                                            alertDialog.dismiss();
                                            Toast.makeText(context, mainArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            // The adapter's list is not changed here. Replacing
                                            // the fragment with a new GradingSystemFragement is
                                            // what reloads the data.
                                            notifyDataSetChanged();
                                            GradingSystemFragement gradingSystemFragement = new GradingSystemFragement();
                                            android.support.v4.app.FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                            ft.replace(R.id.frame, gradingSystemFragement);
                                            ft.commit();
                                        } else {
                                            // On any code other than "200" the dialog stays open
                                            // and only the server's message is shown.
                                            String message = mainArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        // A malformed body or missing key lands here, so nothing
                                        // is shown to the user and the dialog stays open.
                                        e.printStackTrace();
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Network and HTTP errors end here, and the dialog is left
                                    // open.
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    params = new HashMap<String, String>();
                                    // The entity and branch ids are stored as ints and fall back
                                    // to 0 when absent. createdBy is the employee id stored as a
                                    // string under the login key.
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    params.put("gradecatId", array_grading_list.get(position).getGradeCatId());
                                    params.put("createdBy", sharedpreferences.getString(context.getResources().getString(R.string.key_login_employeeid), ""));
                                    return params;
                                }
                            };
                            // Volley calls getParams when it builds the request body, so the row's
                            // category id is read at send time through the captured position.
                            AppController.getInstance().addToRequestQueue(sr);
                        }
                    });
                }

            }
        });
        edit_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id reaches UpdateGradeFragement only through preferences under
                // "edit_grade_id", since the fragment is created with no arguments.
                String grade_id = array_grading_list.get(position).getGradeCatId();
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("edit_grade_id", grade_id);
                // commit() writes synchronously, so the id is saved before the fragment swap is
                // queued.
                editor.commit();
                editor.apply();
                UpdateGradeFragement updateGradeFragement = new UpdateGradeFragement();
                android.support.v4.app.FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame, updateGradeFragement);
                ft.commit();
            }
        });
        return v;
    }
}
