/*
 * Builds one list row per StudentAssignmentPOJO, showing its names and its allocate and due dates,
 * which are rewritten from month/day/year into a short-date pattern read once in the constructor.
 * Each row carries two actions. Upload opens AssignmentAddStudentActivity with the row's
 * assignment id. View turns the stored file path into a full address and opens PdfActivity. The
 * nested DownloadTask1 starts an AsyncTask as soon as it is constructed; that task copies a URL
 * over HTTP GET into external storage, then offers to open the saved file as a PDF, passing
 * success through the shared outputFile field.
 */
package com.brireto.educationerp.adapter.StudentModule;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Academics.Academics.AssignmentAddStudentActivity;
import com.brireto.educationerp.POJO.StudentModule.StudentAssignmentPOJO;
import com.brireto.educationerp.PdfActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.CheckForSDCard;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class StudentAssignmentAdapter extends BaseAdapter {
    Context context;
    /**
     * These row views live in fields and are reassigned on every getView call, so after a call
     * they refer to the most recently built row, not to any particular position.
     */
    TextView name,academic_year,batch,section,subject,allocate_date,due_date,t1,t2,t3,t4,t5,t6,t7;
    FontAwesomeTextview upload_assignment, view_assignment;
    LayoutInflater inflater;
    ArrayList<StudentAssignmentPOJO> array_student_assignmentlist;
    int position;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Output pattern handed to ConvertDate for both date columns; it is fixed at construction, so
     * a preference change shows only in a new adapter.
     */
    String shared_short_date;

    public StudentAssignmentAdapter(Context context,
                                    ArrayList<StudentAssignmentPOJO> array_student_assignmentlist) {
        this.context = context;
        this.array_student_assignmentlist = array_student_assignmentlist;

        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // When no pattern is stored under the resource key, the default is dd/MM/yyyy.
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "" + "dd/MM/yyyy"));
    }

    @Override
    public int getCount() {
        // The list is kept by reference, so the row count follows whatever the caller's list holds
        // when the view asks.
        return array_student_assignmentlist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the POJO, so callers must index
        // array_student_assignmentlist themselves to reach row data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on every call and convertView is ignored, so no state from a
        // recycled row can carry over to another position.
        View itemView = inflater.inflate(R.layout.list_student_assignment, parent, false);
        appController = (AppController) context.getApplicationContext();

        Typeface font =  Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface Raleway_SemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Raleway_Regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        name = (TextView)itemView.findViewById(R.id.name);
        academic_year = (TextView)itemView.findViewById(R.id.academic_year);
        batch = (TextView)itemView.findViewById(R.id.batch);
        section = (TextView)itemView.findViewById(R.id.section);
        subject = (TextView)itemView.findViewById(R.id.subject);
        allocate_date = (TextView)itemView.findViewById(R.id.allocate_date);
        due_date = (TextView)itemView.findViewById(R.id.due_date);

        upload_assignment = (FontAwesomeTextview)itemView.findViewById(R.id.upload_assignment);
        view_assignment = (FontAwesomeTextview)itemView.findViewById(R.id.view_assignment);

        t1 = (TextView)itemView.findViewById(R.id.t1);
        t1.setTypeface(Raleway_SemiBold);
        t2 = (TextView)itemView.findViewById(R.id.t2);
        t2.setTypeface(Raleway_SemiBold);
        t3 = (TextView)itemView.findViewById(R.id.t3);
        t3.setTypeface(Raleway_SemiBold);
        t4 = (TextView)itemView.findViewById(R.id.t4);
        t4.setTypeface(Raleway_SemiBold);
        t5 = (TextView)itemView.findViewById(R.id.t5);
        t5.setTypeface(Raleway_SemiBold);
        t6 = (TextView)itemView.findViewById(R.id.t6);
        t6.setTypeface(Raleway_SemiBold);
        t7 = (TextView)itemView.findViewById(R.id.t7);
        t7.setTypeface(Raleway_SemiBold);

        // An empty string when no label is stored, in which case t4 reads just ": ".
        String get_dynamic_label = String.valueOf(sharedpreferences.getString(context.getString(R.string.DYNAMICLABEL),""+""));

        name.setText(array_student_assignmentlist.get(position).getName());
        academic_year.setText(array_student_assignmentlist.get(position).getAcademicName());
        batch.setText(array_student_assignmentlist.get(position).getBatchName());
        section.setText(array_student_assignmentlist.get(position).getSectionNAme());
        subject.setText(array_student_assignmentlist.get(position).getSubjectNAme());
        // Source dates are parsed as MM/dd/yyyy, so with the default pattern a month/day/year
        // value comes out as day/month/year.
        allocate_date.setText(appController.ConvertDate(array_student_assignmentlist.get(position).getDisplayAllocateDate(),"MM/dd/yyyy",shared_short_date));
        due_date.setText(appController.ConvertDate(array_student_assignmentlist.get(position).getDisplayDueDate(),"MM/dd/yyyy",shared_short_date));
        t4.setText(get_dynamic_label + ": ");

        upload_assignment.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(context, AssignmentAddStudentActivity.class);
                // position is the final parameter captured by this listener, so each row sends the
                // id of the item it was built for, even though the fields above have since moved
                // on.
                i.putExtra("ASSIGNMENTID",array_student_assignmentlist.get(position).getAssignmentID());
                context.startActivity(i);

            }
        });

        view_assignment.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String str_filepath = array_student_assignmentlist.get(position).getASSIGMENTFILEPATH();
                // Every ".." sequence is removed before the path is appended to the fixed base
                // address, e.g. "../Uploads/a.pdf" becomes "/Uploads/a.pdf", which supplies the
                // separating slash.
                str_filepath = str_filepath.replace("..","");
                Log.e("URL ", str_filepath);
                String URL = "https://school-portal.example"+str_filepath;

                Intent i = new Intent(context, PdfActivity.class);
                // If PdfActivity is already in the task, the activities above it are cleared and
                // it receives this intent instead of stacking a second copy.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("FILEPATH",URL);
                i.putExtra("FILETYPE","PDF");
                context.startActivity(i);
            }
        });

        return itemView;
    }

    /**
     * The constructor launches the download itself, so creating an instance is what starts it;
     * there is no separate start call.
     */
    public class DownloadTask1 {

        private static final String TAG = "Download Task";
        private Context context;

        private String downloadUrl = "", downloadFileName = "";

        public DownloadTask1(Context context, String downloadUrl) {
            this.context = context;

            this.downloadUrl = downloadUrl;

            // The name keeps the leading slash, e.g. ".../files/a.pdf" gives "/a.pdf", which
            // File(parent, child) then places under the storage directory; a URL with no '/' makes
            // lastIndexOf return -1 and substring throw.
            downloadFileName = downloadUrl.substring(downloadUrl.lastIndexOf('/'), downloadUrl.length());//Create file name by picking download file name from URL
            new DownloadingTask1().execute();
        }

        /**
         * Written in onPreExecute and dismissed in onPostExecute; both run on the UI thread,
         * before and after the background work.
         */
        private ProgressDialog progressDialog;

        /**
         * doInBackground runs on a worker thread; the pre and post hooks run on the UI thread, so
         * the dialog and toasts are touched there.
         */
        public class DownloadingTask1 extends AsyncTask<Void, Void, Void> {

            File apkStorage = null;
            /**
             * Set in doInBackground and reset to null by its catch, so onPostExecute treats a
             * non-null value as a finished copy.
             */
            File outputFile = null;

            @Override
            protected void onPreExecute() {

                super.onPreExecute();
                progressDialog = new ProgressDialog(context, R.style.MyAlertDialogStyle);
                progressDialog.setMessage("Downloading...");
                progressDialog.show();
            }

            @Override
            protected void onPostExecute(Void result) {
                try {
                    // The dialog is dismissed whether or not the download succeeded; outputFile is
                    // null only when doInBackground failed.
                    progressDialog.dismiss();
                    if (outputFile != null) {

                        Toast.makeText(context, "Downloaded Successfully", Toast.LENGTH_SHORT).show();
                        Toast.makeText(context, "You can open Pdf file from your Phone's ( SCHOOL PDF ) folder. ", Toast.LENGTH_LONG).show();

                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(outputFile), "application/pdf");
                            // Keeps the viewer out of the back stack once the user leaves it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            context.startActivity(Intent.createChooser(intent, "Open pdf file"));
                        } catch (ActivityNotFoundException e) {}

                    }
                } catch (Exception e) {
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
                    URL url = new URL(downloadUrl);//Create Download URl
                    HttpURLConnection c = (HttpURLConnection) url.openConnection();//Open Url Connection
                    c.setRequestMethod("GET");//Set Request Method to "GET" since we are getting data
                    c.connect();//connect the URL Connection
                    // The status is read but not branched on; for an error status, getInputStream
                    // below throws, and the catch clears outputFile.
                    c.getResponseCode();

                    if (new CheckForSDCard().isSDCardPresent()) {

                        // The root of external storage is used directly, so the file lands at the
                        // top level rather than in a subfolder.
                        apkStorage = new File(
                                Environment.getExternalStorageDirectory() + "/");
                    } else
                        Toast.makeText(context, "Oops!! There is no SD Card.", Toast.LENGTH_SHORT).show();

                    // If File is not present create directory
                    if (!apkStorage.exists()) {
                        apkStorage.mkdir();
                    }

                    outputFile = new File(apkStorage, downloadFileName);//Create Output file in Main File

                    //Create New File if not present
                    if (!outputFile.exists()) {
                        outputFile.createNewFile();
                    }

                    // Opening the stream truncates any existing file of the same name, so a repeat
                    // download overwrites the earlier copy.
                    FileOutputStream fos = new FileOutputStream(outputFile);//Get OutputStream for NewFile Location

                    InputStream is = c.getInputStream();//Get InputStream for connection

                    // Copies in 1024-byte chunks until read returns -1; a 2500-byte body arrives
                    // as 1024, 1024, then 452 bytes, and only len1 bytes of each chunk are
                    // written.
                    byte[] buffer = new byte[1024];//Set buffer type
                    int len1 = 0;//init length
                    while ((len1 = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len1);
                    }


                    fos.close();//Close OutputStream
                    is.close();//Close InputStream
                } catch (Exception e) {
                    e.printStackTrace();

                    // Any failure in connecting, creating storage or copying ends here, and the
                    // null stops onPostExecute from reporting success or opening a viewer.
                    outputFile = null;
                }


                return null;
            }
        }
    }
}
