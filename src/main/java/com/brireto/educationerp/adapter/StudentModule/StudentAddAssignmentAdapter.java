/*
 * Shows a list of student assignment files, one row per entry, with the file name, the date and
 * three icon actions: open the file, view or add a remark, and delete. getView inflates each row
 * fresh, and every click listener keeps the row index i so it reads the entry from the shared list
 * at click time. Remark and delete post form fields through the application's Volley queue and
 * read the first element of the StudentAssignmentInformation array in the reply. DownloadTask1
 * downloads a URL to external storage, then opens the file.
 */
package com.brireto.educationerp.adapter.StudentModule;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.POJO.StudentModule.StudentAddAssignmentPojo;
import com.brireto.educationerp.PdfActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.CheckForSDCard;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.Utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudentAddAssignmentAdapter extends BaseAdapter {
    /**
     * getView overwrites these widget fields for every row, so after a pass they refer to the last
     * row built; each listener is attached to the current row's view at the moment getView sets
     * it.
     */
    TextView name , date ;
    Context context;
    /**
     * The list is shared with the caller by reference; a successful delete removes entries from it
     * directly, and every index captured by a row listener points into it.
     */
    ArrayList<StudentAddAssignmentPojo> array_student_assignmentlist ;
    FontAwesomeTextview delete_assignment , view_assignment , remark_assignment ;
    LayoutInflater inflater;
    SharedPreferences sharedpreferences ;
    /**
     * shared_short_date is the display date pattern, read once in the constructor; roleId is
     * reloaded from preferences on every getView and read again when a remark dialog opens.
     */
    String shared_short_date ,roleId;
    TextView t1 , t2;
    AppController appController ;
    /**
     * Read only as the fallback row in DownloadTask1 when no list entry's URL matches the
     * downloaded one; nothing in this class assigns it, so it keeps its int default of 0 unless
     * set from outside.
     */
    int position ;

    private MyInterface listener;
    /**
     * Callback to the owner, fired after a remark is saved or a row is deleted with status 200, so
     * the owner can reload its data.
     */
    public interface MyInterface {
        public void onRowChanged();
    }


    public StudentAddAssignmentAdapter( Context context, ArrayList<StudentAddAssignmentPojo> array_student_assignmentlist,StudentAddAssignmentAdapter.MyInterface listener) {
        this.context=context;
        this.array_student_assignmentlist=array_student_assignmentlist;
        this.listener=listener;
        // The display pattern is stored under a key that is itself a string resource; when nothing
        // is stored, dd/MM/yyyy is used.
        sharedpreferences = context.getSharedPreferences(
                "EducationERP", Context.MODE_PRIVATE);
        String displayFormat = context.getString(R.string.short_display_date);
        shared_short_date = String.valueOf(sharedpreferences.getString(displayFormat, "dd/MM/yyyy"));

    }

    @Override
    public int getCount() {
        return array_student_assignmentlist.size();

    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the StudentAddAssignmentPojo at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row and does not reuse convertView, so the visibility and
        // colors set below always start from the layout's defaults.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.list_student_add_assignment, viewGroup, false);
        appController = (AppController) context.getApplicationContext();
        // The role id is stored as an int and compared as text below; a missing value becomes "0",
        // which matches neither "2" nor "3".
        roleId = String.valueOf(sharedpreferences.getInt(context.getString(R.string.key_login_roleid), 0));

        Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface custom_font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface custom_font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        name = (TextView) view.findViewById(R.id.name);
        date = (TextView) view.findViewById(R.id.date);
        delete_assignment = (FontAwesomeTextview)view.findViewById(R.id.delete_assignment);
        view_assignment = (FontAwesomeTextview)view.findViewById(R.id.view_assignment);
        remark_assignment = (FontAwesomeTextview)view.findViewById(R.id.remark_assignment);
        t1 = (TextView)view.findViewById(R.id.t1);
        t1.setTypeface(custom_font_semibold);
        t2 = (TextView)view.findViewById(R.id.t2);
        t2.setTypeface(custom_font_semibold);

        String key_dynamic = context.getString(R.string.DYNAMICLABEL);
        String.valueOf(sharedpreferences.getString(key_dynamic,""));

        name.setText(array_student_assignmentlist.get(i).getFILENAME());
        Log.e("Name ",array_student_assignmentlist.get(i).getFILENAME()+" ** "  );
        // The server date is parsed with the pattern MM/dd/yyyy and rewritten in the stored
        // display pattern, so under the default dd/MM/yyyy the day moves in front of the month.
        date.setText(appController.ConvertDate(array_student_assignmentlist.get(i).getASSIGNMENTDATE(),"MM/dd/yyyy",shared_short_date));
        // A null DISABLEDELETEBUTTON hides the delete icon; any other value leaves it visible, and
        // the click handler then decides whether deletion is allowed.
        if (array_student_assignmentlist.get(i).getDISABLEDELETEBUTTON() == null)
        {
            delete_assignment.setVisibility(View.GONE);
        }
        view_assignment.setVisibility(View.VISIBLE);
        Log.e("Remarkkk ",array_student_assignmentlist.get(i).getRemark()+" ** "+array_student_assignmentlist.get(i).getFILENAME());
        // Roles "2" and "3" always see the remark icon, yellow when no remark exists and black
        // when one does; for any other role the icon shows only when a remark exists. A missing
        // remark is compared as the text "null", not as a null reference.
        if (roleId.equals("2") || roleId.equals("3"))
        {
            if (array_student_assignmentlist.get(i).getRemark().equals("null"))
            {
                remark_assignment.setTextColor(context.getResources().getColor(R.color.yellow));
            }
            else
            {
                remark_assignment.setTextColor(Color.BLACK);
            }
            remark_assignment.setVisibility(View.VISIBLE);
        }
        else
        {
            if (array_student_assignmentlist.get(i).getRemark().equals("null"))
            {
                remark_assignment.setVisibility(View.GONE);
            }
            else
            {
                remark_assignment.setVisibility(View.VISIBLE);
            }

        }

        // Opens PdfActivity with the entry's URL and file type as extras; CLEAR_TOP clears any
        // activities above an existing PdfActivity in the task instead of stacking another one.
        view_assignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String URL =array_student_assignmentlist.get(i).getURL();
                Log.e("URL ",URL);
                Intent intent = new Intent(context, PdfActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("FILEPATH", URL );
                intent.putExtra("FILETYPE", array_student_assignmentlist.get(i).getFILETYPE());
                context.startActivity(intent);
            }
        });

        // Builds a remark dialog whose mode depends on the role: roles "2" and "3" can edit and
        // submit, and the others can only read the existing remark.
        remark_assignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View dialogView = inflater.inflate(R.layout.remark_popup, null);
                dialogBuilder.setView(dialogView);
                final AlertDialog dialog = dialogBuilder.create();
                dialog.show();
                TextView error = (TextView) dialogView.findViewById(R.id.error);
                error.setVisibility(View.GONE);
                final EditText edt_feedback = (EditText) dialogView.findViewById(R.id.edt_feedback);

                TextView close_popup = (TextView) dialogView.findViewById(R.id.txt_close);
                close_popup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
               final String remark = array_student_assignmentlist.get(i).getRemark();
                final TextView txt_feedback = (TextView)dialogView.findViewById(R.id.txt_feedback);
                // An existing remark is filled into the field and the submit label is hidden; with
                // no remark the submit label is shown.
                if(!remark.equals("null"))
                {
                    txt_feedback.setVisibility(View.GONE);
                    edt_feedback.setEnabled(true);
                    edt_feedback.setText(array_student_assignmentlist.get(i).getRemark());
                }
                else
                {
                    txt_feedback.setVisibility(View.VISIBLE);
                }
                // This role check runs after the remark check and overrides its choice. For roles
                // "2" and "3" submit is shown even when a remark exists, and for other roles the
                // field is disabled and submit is hidden.
                if (roleId.equals("2") || roleId.equals("3"))
                {
                    txt_feedback.setVisibility(View.VISIBLE);

                }
                else
                {
                    edt_feedback.setEnabled(false);
                    txt_feedback.setVisibility(View.GONE);

                }

                txt_feedback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty remark shows the inline error and sends nothing; only non-empty
                        // text is posted.
                        if(edt_feedback.getText().toString().equals(""))
                        {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Remark is Required");
                        }
                        else
                        {
                            error.setVisibility(View.GONE);
                            // Posted as form fields built in getParams; the reply is a JSON object
                            // whose StudentAssignmentInformation array holds StatusCode and
                            // DisplayMessage in its first element.
                            StringRequest postRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/AddStudentAssignmentService.asmx/AddAssignmentRemarks",
                                    new Response.Listener<String>()
                                    {
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                JSONArray assignmentInformation = jsonObject.getJSONArray("StudentAssignmentInformation");
                                                // StatusCode is compared as the string "200". On
                                                // success the dialog closes and the owner is told
                                                // through onRowChanged, because this adapter does
                                                // not update the remark held in its list; any other
                                                // code leaves the dialog open and shows the server
                                                // message.
                                                if (assignmentInformation.getJSONObject(0).getString("StatusCode").equals("200")
                                                        ) {
                                                    dialog.dismiss();
                                                    Toast.makeText(context, "" + assignmentInformation.getJSONObject(0).getString("DisplayMessage")
                                                            , Toast.LENGTH_SHORT).show();


                                                    listener.onRowChanged();

                                                } else {
                                                    String strDisplayMessage = assignmentInformation.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, "" + strDisplayMessage, Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                // A reply that is not valid JSON, lacks the array or
                                                // has an empty array is only printed; the dialog
                                                // stays open and no message is shown.
                                                e.printStackTrace();
                                            }



                                        }
                                    },
                                    new Response.ErrorListener()
                                    {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // Network or server errors show Volley's message and
                                            // leave the dialog open for another try.
                                            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                            ) {
                                // Volley calls this when it builds the request body, so the remark
                                // text is read from the field at send time; missing entity or
                                // branch ids are sent as "0".
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError
                                {
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getString(R.string.key_login_branchid), 0)));
                                    params.put("studentId",String.valueOf(array_student_assignmentlist.get(i).getSTUDENTID()));
                                    params.put("assignmentId",String.valueOf(array_student_assignmentlist.get(i).getASSIGNMENTID()));
                                    params.put("studentAssignmentId",String.valueOf(array_student_assignmentlist.get(i).getSTUDENTASSIGNMENTID()));
                                    params.put("remarks",edt_feedback.getText().toString());

                                    Log.e("entityId",String.valueOf(sharedpreferences.getInt(context.getString(R.string.key_login_entityid), 0)));
                                    Log.e("branchId",String.valueOf(sharedpreferences.getInt(context.getString(R.string.key_login_branchid), 0)));
                                    Log.e("studentId",String.valueOf(array_student_assignmentlist.get(i).getSTUDENTID()));
                                    Log.e("assignmentId",String.valueOf(array_student_assignmentlist.get(i).getASSIGNMENTID()));
                                    Log.e("studentAssignmentId",String.valueOf(array_student_assignmentlist.get(i).getSTUDENTASSIGNMENTID()));

                                    return params;
                                }

                            };
                            // The request runs asynchronously on the application's shared queue,
                            // and Volley delivers both listeners on the main thread, where the
                            // dialog and toasts are touched.
                            AppController.getInstance().addToRequestQueue(postRequest);

                        }

                    }
                });

            }
        });
        delete_assignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Only the exact value "NOTDISABLE" allows deletion; any other non-null value
                // shows a refusal toast instead of the confirm dialog.
                if (array_student_assignmentlist.get(i).getDISABLEDELETEBUTTON().equals("NOTDISABLE"))
                {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                    dialogBuilder.setView(dialogView);

                    final AlertDialog dialog = dialogBuilder.create();
                    dialog.show();
                    ImageView closePopup = (ImageView) dialogView.findViewById(R.id.closepopup);
                    Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                    Button okay = (Button) dialogView.findViewById(R.id.okay_delete_item);
                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    title.setTypeface(custom_font_semibold);
                    TextView description = (TextView) dialogView.findViewById(R.id.description);
                    description.setTypeface(custom_font_regular);
                    cancel.setTypeface(custom_font_semibold);
                    okay.setTypeface(custom_font_semibold);

                    closePopup.setOnClickListener(new View.OnClickListener() {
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
                    // Confirming sends the delete request; the dialog stays open until a success
                    // reply or an offline error closes it.
                    okay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            StringRequest postRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/AddStudentAssignmentService.asmx/DeleteStudentAssignmentData",
                                    new Response.Listener<String>()
                                    {
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                JSONArray assignmentInformation = jsonObject.getJSONArray("StudentAssignmentInformation");
                                                // On status 200 the entry is removed from the shared
                                                // list, the owner is notified and
                                                // notifyDataSetChanged rebuilds the rows. The
                                                // rebuild matters because each listener holds the
                                                // index i it was created with: removing index 1 of a
                                                // three-entry list moves the old index 2 down to 1,
                                                // and only rebuilt rows carry the new indices.
                                                if (assignmentInformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                    dialog.dismiss();
                                                    Toast.makeText(context, ""  + assignmentInformation.getJSONObject(0).getString("DisplayMessage")
                                                            , Toast.LENGTH_SHORT).show();
                                                    array_student_assignmentlist.remove(i);
                                                    listener.onRowChanged();
                                                    notifyDataSetChanged();

                                                } else {
                                                    String strDisplayMessage = assignmentInformation.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, "" + strDisplayMessage, Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                // Malformed replies are only printed; nothing is
                                                // removed and the dialog stays open.
                                                e.printStackTrace();
                                            }



                                        }
                                    },
                                    new Response.ErrorListener()
                                    {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // Without a network the dialog closes with a
                                            // connection message; with a network it stays open and
                                            // shows the error, logged through String.valueOf so a
                                            // null message is logged as the text "null".
                                            if (!Utilities.isNetworkAvailable(context)) {
                                                Toast.makeText(context, "Could not load data, please Check Network Connection!",
                                                        Toast.LENGTH_LONG).show();
                                                dialog.dismiss();
                                            }
                                            else {
                                                Log.e("error ", String.valueOf(error.getMessage()));
                                                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                            ) {
                                // Sends the same ids as the remark request, without the remark
                                // text, read from the entry at index i when Volley builds the
                                // body.
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError
                                {
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    params.put("assignmentId",String.valueOf(array_student_assignmentlist.get(i).getASSIGNMENTID()));
                                    params.put("studentId",String.valueOf(array_student_assignmentlist.get(i).getSTUDENTID()));
                                    params.put("studentassignmentId",String.valueOf(array_student_assignmentlist.get(i).getSTUDENTASSIGNMENTID()));
                                    Log.e("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    Log.e("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    Log.e("assignmentId",String.valueOf(array_student_assignmentlist.get(i).getASSIGNMENTID()));
                                    Log.e("studentId",String.valueOf(array_student_assignmentlist.get(i).getSTUDENTID()));
                                    Log.e("studentassignmentId",String.valueOf(array_student_assignmentlist.get(i).getSTUDENTASSIGNMENTID()));


                                    return params;
                                }

                            };
                            AppController.getInstance().addToRequestQueue(postRequest);
                        }
                    });
                }
                else
                {

                    Toast.makeText(context, "You can't delete ..", Toast.LENGTH_SHORT).show();
                }

            }
        });

        return view;
    }

    /**
     * Inner, non-static class, so it can read the adapter's list and position when a download
     * fails. Creating an instance starts the download at once, so it must be constructed on the
     * main thread, as AsyncTask.execute requires.
     */
    public class DownloadTask1 {

        private static final String TAG = "Download Task";
        private Context context;
        private String downloadUrl = "", downloadFileName = "";
        private ProgressDialog progressDialog;

        public DownloadTask1(Context context, String downloadUrl) {
            this.context = context;

            this.downloadUrl = downloadUrl;

            // The file name keeps the leading slash: a URL ending in /docs/hw1.pdf gives /hw1.pdf,
            // which new File(parent, name) later places under the storage root. A URL with no
            // slash gives index -1 and substring throws, so the URL must contain one.
            downloadFileName = downloadUrl.substring(downloadUrl.lastIndexOf('/'),downloadUrl.length());//Create file name by picking download file name from URL

            //Start Downloading Task
            new DownloadingTask1().execute();
        }

        /**
         * AsyncTask runs it in three steps: onPreExecute shows progress on the main thread,
         * doInBackground downloads, and onPostExecute opens the result back on the main thread;
         * outputFile carries the outcome between the last two.
         */
        public class DownloadingTask1 extends AsyncTask<Void, Void, Void> {
            File apkStorage = null;
            File outputFile = null;
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Shown before doInBackground starts and dismissed in either branch of
                // onPostExecute.
                progressDialog = new ProgressDialog(context,R.style.MyAlertDialogStyle);
                progressDialog.setMessage("Downloading...");
                progressDialog.show();
            }

            @Override
            protected void onPostExecute(Void result) {
                try {
                    // A non-null outputFile means the copy finished. The file is then offered
                    // through a chooser to any app that handles application/pdf, and if none
                    // exists the exception is ignored and nothing opens.
                    if (outputFile != null) {
                        progressDialog.dismiss();
                        Toast.makeText(context, "Downloaded Successfully", Toast.LENGTH_SHORT).show();
                        Toast.makeText(context, "You can open Pdf file from your Phone's ( BRIRETO PDF ) folder. ", Toast.LENGTH_LONG).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(outputFile), "application/pdf");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            context.startActivity(Intent.createChooser(intent, "Open pdf file"));

                        } catch (ActivityNotFoundException e) {

                        }
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, 3000);

                            progressDialog.dismiss();
                        // When the download fails, the file is opened from its URL in PdfActivity
                        // instead, using the entry whose URL matches the requested one.
                        Intent intent = new Intent(context, PdfActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Uses the list entry whose URL matches the requested download; if none
                        // matches, the adapter field position is used.
                        int row = position;
                        // Linear search for the first matching URL: with three entries whose
                        // second has the requested URL, row becomes 1. With no match, position is
                        // used as it is, so it must be a valid index or get throws.
                        for (int k = 0; k < array_student_assignmentlist.size(); k++) {
                            if (downloadUrl.equals(array_student_assignmentlist.get(k).getURL())) {
                                row = k;
                                break;
                            }
                        }
                        intent.putExtra("FILEPATH",array_student_assignmentlist.get(row).getURL() );
                        intent.putExtra("FILETYPE", array_student_assignmentlist.get(row).getFILETYPE());
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    // Any exception while opening the result, such as an invalid row index, is
                    // only printed.
                    e.printStackTrace();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                         }
                    }, 3000);

                }
                super.onPostExecute(result);
            }

            @Override
            protected Void doInBackground(Void... arg0) {
                try {
                    // Opens a GET connection and connects before storage is checked, so an
                    // unreachable URL fails here and goes straight to the catch.
                    URL url = new URL(downloadUrl);//Create Download URl
                    HttpURLConnection c = (HttpURLConnection) url.openConnection();//Open Url Connection
                    c.setRequestMethod("GET");//Set Request Method to "GET" since we are grtting data
                    c.connect();//connect the URL Connection
                    c.getResponseCode();

                    // Files go to the root of external storage when CheckForSDCard reports it
                    // present; otherwise no directory is chosen and the download ends through the
                    // catch below with outputFile null.
                    if (new CheckForSDCard().isSDCardPresent()) {

                        apkStorage = new File(Environment.getExternalStorageDirectory() + "/");
                    } else {
                        Toast.makeText(context, "Oops!! There is no SD Card.", Toast.LENGTH_SHORT).show();
                    }
                    if (!apkStorage.exists())
                        apkStorage.mkdir();

                    // outputFile is set before copying, so the catch must reset it to null;
                    // otherwise onPostExecute would treat a half-written file as a success.
                    outputFile = new File(apkStorage, downloadFileName);//Create Output file in Main File
                    //Create New File if not present
                    if (!outputFile.exists()) {
                        outputFile.createNewFile();
                    }
                    FileOutputStream fos = new FileOutputStream(outputFile);//Get OutputStream for NewFile Location
                        InputStream is = c.getInputStream();//Get InputStream for connection
                    // Copies up to 1024 bytes at a time until read returns -1 at end of stream;
                    // each write uses the count actually read, since the last chunk is usually
                    // shorter.
                    byte[] buffer = new byte[1024];//Set buffer type
                    int len1 = 0;//init length
                    while ((len1 = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len1);//Write new file
                    }
                    //Close all connection after doing task
                    fos.close();
                    is.close();
                } catch (Exception e) {

                    //Read exception if something went wrong
                    e.printStackTrace();
                    // Null is the only failure signal that onPostExecute checks.
                    outputFile = null;
                }
                return null;
            }
        }

    }

}
