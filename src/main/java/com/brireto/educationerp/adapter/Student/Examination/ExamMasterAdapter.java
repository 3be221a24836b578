/*
 * Shows exam master records as list rows and lets the user toggle a record's status, edit its name
 * and description, or delete it, each through a dialog that posts to a remote service. getView
 * binds one row and attaches three click listeners that capture the row position and read the
 * record from array_exam_master at click time. Each reply is a JSON object whose
 * "ExamMasterInformation" array carries StatusCode and DisplayMessage in its first element. On
 * "200" an action closes its dialog, shows the message and puts a new ExamMAsterFragement into
 * R.id.frame; otherwise it only shows the message.
 */
package com.brireto.educationerp.adapter.Student.Examination;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Student.Examination.ExamMAsterFragement;
import com.brireto.educationerp.POJO.Student.Examination.ExamMasterPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter holds the list passed in and reads it again when a dialog button is pressed, so each
 * action uses whatever record sits at the captured position at that moment.
 */
public class ExamMasterAdapter extends BaseAdapter {
    Context context;
    ArrayList<ExamMasterPOJO> array_exam_master;
    LayoutInflater inflater;
    /**
     * Row widgets are kept in fields rather than locals, so every getView call overwrites them
     * with the newest row's views; the listeners below reach their record through
     * array_exam_master and the captured position instead.
     */
    TextView exam_name, description, status, error;
    /**
     * Set from the edit dialog's fetch reply; the update request sends the dialog's own copy in
     * fetched_status, not this field.
     */
    String selected_status;
    FontAwesomeTextview edit_exam_master, delete_exam_master;
    AppController appController;
    /**
     * Parameter map shared by the status and edit requests; each request assigns a fresh HashMap
     * here right before filling it and handing it to PostCallWSTask.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;

    public ExamMasterAdapter(Context context, ArrayList<ExamMasterPOJO> array_exam_master) {
        this.context = context;
        this.array_exam_master = array_exam_master;
    }

    @Override
    public int getCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return array_exam_master.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the ExamMasterPOJO; code that needs the record
        // must index array_exam_master.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the passed-in view is not reused, so the
        // listeners below are attached to a fresh view each time.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.list_exam_master, viewGroup, false);

        // The login entity, branch and user ids used in the requests below are read from this
        // preferences file; a missing key falls back to 0 and is sent as "0".
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // The typefaces are loaded from assets on each call; the two Raleway faces are final so
        // the delete dialog's listener can apply them later.
        final Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        // The cast requires the application object to be an AppController; the delete request
        // reaches its queue through AppController.getInstance() instead.
        appController =(AppController) context.getApplicationContext();

        exam_name=(TextView) view.findViewById(R.id.exam_name);
        description=(TextView) view.findViewById(R.id.description);
        status=(TextView) view.findViewById(R.id.status);

        exam_name.setTypeface(typeface_semibold);
        description.setTypeface(typeface_regular);
        status.setTypeface(typeface_regular);

        edit_exam_master=(FontAwesomeTextview) view.findViewById(R.id.edit_exam_master);
        delete_exam_master=(FontAwesomeTextview) view.findViewById(R.id.delete_exam_master);

        edit_exam_master.setTypeface(typeface);
        delete_exam_master.setTypeface(typeface);

        exam_name.setText(array_exam_master.get(i).getExamName());
        description.setText(array_exam_master.get(i).getDescription());
        status.setText(array_exam_master.get(i).getStatus());

        // Only the exact strings "Active" (green) and "In-Active" (red) recolour the badge; any
        // other status text keeps the layout's background.
        if (status.getText().toString().equals("Active")){
            status.setBackgroundColor(Color.parseColor("#5cb85c"));
        }else if (status.getText().toString().equals("In-Active")){
            status.setBackgroundColor(Color.parseColor("#d9534f"));
        }

        // An empty description is displayed as a red italic "Not Set" placeholder; only the row's
        // text changes, the record keeps its empty value.
        if (description.getText().toString().equals("")){
            description.setText("Not Set");
            description.setTextColor(Color.RED);
            description.setTypeface(null, Typeface.ITALIC);
        }

        // Tapping the status badge opens a confirmation dialog; the close icon and cancel button
        // only dismiss it, and the confirm button sends the status change.
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                LayoutInflater layoutInflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.status_change_exammaster, null);
                alertDialogBuilder.setView(popupView);
                final AlertDialog alertD = alertDialogBuilder.create();
                alertD.show();

                ImageView closepopup=(ImageView) popupView.findViewById(R.id.closepopup);
                Button cancel=(Button) popupView.findViewById(R.id.cancel);
                Button okay_change=(Button) popupView.findViewById(R.id.okay_change_status);

                closepopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertD.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertD.dismiss();
                    }
                });

                okay_change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Entity and branch ids come from the login preferences, and the exam id
                        // comes from the record at position i as read when confirm is pressed.
                        params =new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                        params.put("examId", array_exam_master.get(i).getExamID());
                        // the new status is the opposite of the current one
                        if (array_exam_master.get(i).getStatus().equals("Active")){
                            params.put("status", "0");
                        }else if (array_exam_master.get(i).getStatus().equals("In-Active")){
                            // Example: a record showing "In-Active" sends "1"; a status matching
                            // neither string adds no status key, and the request goes without one.
                            params.put("status", "1");
                        }
                        // PostCallWSTask calls this listener with the reply text; on a non-"200"
                        // code the dialog stays open with the server's message shown.
                        new PostCallWSTask(context, params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonObjectOuter = new JSONObject(jsonFromNet);
                                    JSONArray examMasterInformation = jsonObjectOuter.getJSONArray("ExamMasterInformation");
                                    if (examMasterInformation.getJSONObject(0).getString("StatusCode").equals("200")){
                                        alertD.dismiss();
                                        Toast.makeText(context, examMasterInformation.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        ExamMAsterFragement examMAsterFragement = new ExamMAsterFragement();
                                        // The cast requires the adapter's context to be an
                                        // AppCompatActivity; any other context throws here after
                                        // the dialog has closed, and the catch below only prints
                                        // the trace.
                                        FragmentTransaction transaction =   ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                        transaction.replace(R.id.frame, examMAsterFragement);
                                        transaction.commit();
                                    }else {
                                        Toast.makeText(context, examMasterInformation.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception exception) {
                                    // A parse error, a missing "ExamMasterInformation" key or an
                                    // empty array ends up here and is only printed, so no message
                                    // is shown.
                                    exception.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ExamMasterService.asmx/StatusChangeExamMaster");

                    }
                });

            }
        });

        // Tapping the edit icon opens the update dialog and at once requests the current record so
        // its fields can be filled from the server's copy.
        edit_exam_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                LayoutInflater layoutInflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.update_exam_master, null);
                alertDialogBuilder.setView(popupView);
                final AlertDialog alertD = alertDialogBuilder.create();
                alertD.show();

                ImageView close=(ImageView) popupView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertD.dismiss();
                    }
                });

                // These locals shadow the row fields exam_name and error, so the validation and
                // the update request below use the dialog's own widgets.
                final EditText exam_name=(EditText) popupView.findViewById(R.id.exam_name);
                final EditText exam_description=(EditText) popupView.findViewById(R.id.exam_description);
                final TextView error=(TextView) popupView.findViewById(R.id.error);
                // A one-element array lets the anonymous reply listener store the fetched status
                // where the update click listener can read it; it starts null.
                final String[] fetched_status = new String[1];
                LinearLayout update_exam_popup=(LinearLayout) popupView.findViewById(R.id.update_exam_popup);

                // Opening the edit dialog first fetches the current record by id so the fields are
                // pre-filled; until that reply arrives the fields are empty and the update waits
                // for this exam's status.
                params =new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                // The lookup and the update and delete requests send the id as "internalExamId",
                // while the status toggle sends it as "examId".
                params.put("internalExamId", array_exam_master.get(i).getExamID());
                new PostCallWSTask(context, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObjectOuter = new JSONObject(jsonFromNet);
                            Log.e("Response ",jsonObjectOuter.toString());

                            JSONArray examMasterInformation = jsonObjectOuter.getJSONArray("ExamMasterInformation");
                            // Element 0 of the reply holds the status code and element 1 holds the
                            // record itself; EXAMNAME, DESCRIPTION and STATUS are copied from
                            // element 1.
                            if (examMasterInformation.getJSONObject(0).getString("StatusCode").equals("200")){
                                examMasterInformation.getJSONObject(1).getString("INTERNALEXAMID");
                                String EXAMNAME =examMasterInformation.getJSONObject(1).getString("EXAMNAME");
                                String DESCRIPTION =examMasterInformation.getJSONObject(1).getString("DESCRIPTION");
                                selected_status =examMasterInformation.getJSONObject(1).getString("STATUS");
                                fetched_status[0] = selected_status;
                                exam_name.setText(EXAMNAME);
                                exam_description.setText(DESCRIPTION);
                            }else {
                                // On a non-"200" reply only the message is shown; fetched_status
                                // stays null, so the update button keeps reporting that the
                                // details are loading.
                                String display_msg =examMasterInformation.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(context, display_msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception exception) {
                            // A parse failure also leaves fetched_status null, with the same
                            // effect on the update button.
                            exception.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ExamMasterService.asmx/GetExamMasterById");

                update_exam_popup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // Checks run in order, so an empty name is reported before a pending fetch:
                       // clearing the name before the reply arrives shows "Exam name is required".
                       // Only the exact empty string fails; a name made of spaces passes.
                       if (exam_name.getText().toString().equals("")){
                           error.setVisibility(View.VISIBLE);
                           error.setText("Exam name is required");
                       }else if (fetched_status[0] == null){
                           error.setVisibility(View.VISIBLE);
                           error.setText("Exam details are still loading");
                       }else {
                           // Both checks passed, so the error text is hidden before the request is
                           // built.
                           error.setVisibility(View.GONE);
                           params =new HashMap<String, String>();
                           params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                           params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                           params.put("internalExamId", array_exam_master.get(i).getExamID());
                           // Name and description are sent as typed; the description may be empty.
                           params.put("examName", exam_name.getText().toString());
                           params.put("description", exam_description.getText().toString());
                           // Sends the status fetched for this exam in this dialog.
                           params.put("status", fetched_status[0]);
                           // The user id comes from the login preferences like the other ids and
                           // falls back to 0.
                           params.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid),0)));

                           // Success handling matches the status toggle: close the dialog, show
                           // the message and put a new ExamMAsterFragement into R.id.frame; other
                           // codes leave the dialog open.
                           new PostCallWSTask(context, params, new GetJSONListener() {
                               @Override
                               public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                   try {
                                       JSONObject jsonObjectOuter = new JSONObject(jsonFromNet);
                                       JSONArray examMasterInformation = jsonObjectOuter.getJSONArray("ExamMasterInformation");
                                       if (examMasterInformation.getJSONObject(0).getString("StatusCode").equals("200")){
                                           alertD.dismiss();
                                           Toast.makeText(context, examMasterInformation.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                           ExamMAsterFragement examMAsterFragement = new ExamMAsterFragement();
                                           FragmentTransaction transaction =   ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                           transaction.replace(R.id.frame, examMAsterFragement);
                                           transaction.commit();
                                       }else {
                                           Toast.makeText(context, examMasterInformation.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                       }

                                   } catch (Exception exception) {
                                       exception.printStackTrace();
                                   }
                               }
                           }).execute("https://school-portal.example/services/ExamMasterService.asmx/InsertUpdateExamMaster");
                       }
                    }
                });
            }
        });

        // Tapping the delete icon opens a confirmation dialog whose title, description and buttons
        // use the Raleway faces loaded for this row.
        delete_exam_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                LayoutInflater layoutInflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.delete_item_country, null);
                alertDialogBuilder.setView(popupView);
                final AlertDialog alertD = alertDialogBuilder.create();
                alertD.show();

                ImageView closepopup =(ImageView) popupView.findViewById(R.id.closepopup);
                Button cancel = (Button) popupView.findViewById(R.id.cancel);
                Button delete = (Button) popupView.findViewById(R.id.okay_delete_item);

                TextView title=(TextView) popupView.findViewById(R.id.title);
                // This local shadows the row's description field, so only the dialog's text is
                // restyled.
                TextView description=(TextView) popupView.findViewById(R.id.description);

                title.setTypeface(typeface_semibold);
                description.setTypeface(typeface_regular);
                cancel.setTypeface(typeface_semibold);
                delete.setTypeface(typeface_semibold);

                closepopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertD.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertD.dismiss();
                    }
                });

                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete goes through a Volley POST queued on AppController, with its form
                        // fields supplied by getParams rather than by the shared params map.
                        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                                "https://school-portal.example/services/ExamMasterService.asmx/DeleteExamMasterData",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonObjectOuter = new JSONObject(response);
                                            JSONArray jsonArray = jsonObjectOuter.getJSONArray("ExamMasterInformation");
                                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                alertD.dismiss();
                                                Toast.makeText(context, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                // Redraws the list views from array_exam_master
                                                // before R.id.frame receives a new
                                                // ExamMAsterFragement.
                                                notifyDataSetChanged();
                                                ExamMAsterFragement examMAsterFragement = new ExamMAsterFragement();
                                                FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                transaction.replace(R.id.frame, examMAsterFragement);
                                                transaction.commit();
                                            }else {
                                                String display_msg =jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, display_msg, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError volleyError) {
                                        // With no network connection a generic long toast is
                                        // shown; otherwise the Volley error message is logged and
                                        // shown, with String.valueOf turning a null message into
                                        // the text "null" for the log.
                                        if (!Utilities.isNetworkAvailable(context)) {
                                            Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                        }
                                        else
                                        {
                                            String onerror_str=volleyError.getMessage();
                                            Log.e("error ", String.valueOf(onerror_str));
                                            Toast.makeText(context,onerror_str,Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                        {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                // Volley calls getParams when it builds the request body, so the
                                // exam id is read from position i at send time; this map is local
                                // and leaves the shared params field untouched.
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                                params.put("internalExamId", array_exam_master.get(i).getExamID());
                                return params;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(stringRequest);
                    }
                });
            }
        });
        // Returns the freshly inflated and bound row.
        return view;
    }

    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

}
