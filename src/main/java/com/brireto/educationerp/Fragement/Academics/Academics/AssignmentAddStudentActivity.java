/*
 * Lets a student pick any openable file, reads it whole into memory as Base64, and posts it with a
 * remark for one assignment. The chooser is launched with request code PICK_FILE. onActivityResult
 * fills the selected_file_* fields and uploadAssignment reads them, so a pick must come before an
 * upload can be sent. The server reply decides whether the screen closes.
 */
package com.brireto.educationerp.Fragement.Academics.Academics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets a student hand in a file for the assignment whose id comes in the "ASSIGNMENTID" extra.
 * The file is picked with the system file chooser and sent Base64-encoded with an optional remark.
 */
public class AssignmentAddStudentActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult matches to tell that a result comes from the file
     * chooser.
     */
    private static final int PICK_FILE = 1;
    SharedPreferences sharedpreferences;
    AppController appController;
    Map<String, String> params;
    TextView file_name, error;
    EditText remark;
    LinearLayout choose_file, upload_btn;
    /**
     * The three selected_file_* fields are set together by onActivityResult; selected_file_data
     * staying null is how uploadAssignment tells that nothing was picked.
     */
    String assignmentId, selected_file_name, selected_file_type, selected_file_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment_add_student);
        Typeface semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        // Sent unchanged as assignmentId; if the extra is absent it is null.
        assignmentId = getIntent().getStringExtra("ASSIGNMENTID");

        ((TextView) findViewById(R.id.title)).setTypeface(semibold);
        ((ImageView) findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        file_name = (TextView) findViewById(R.id.file_name);
        error = (TextView) findViewById(R.id.error);
        remark = (EditText) findViewById(R.id.remark);
        choose_file = (LinearLayout) findViewById(R.id.choose_file);
        upload_btn = (LinearLayout) findViewById(R.id.upload_btn);
        error.setVisibility(View.GONE);

        choose_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // Any MIME type is accepted; CATEGORY_OPENABLE limits the chooser to content that
                // openInputStream can read as a stream.
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_FILE);
            }
        });

        upload_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadAssignment();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, or a result without a Uri, leaves the earlier selection as it was.
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                InputStream in = getContentResolver().openInputStream(uri);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Reads in 8192-byte chunks until read returns -1, so the whole file sits in
                // memory before it is encoded.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                in.close();
                // NO_WRAP keeps the Base64 text on one line; every 3 bytes become 4 characters, so
                // a 3,000,000-byte file gives 4,000,000 characters in the request.
                selected_file_data = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
                // Fallback name taken from the Uri path, replaced by the provider's display name
                // when the query returns one.
                selected_file_name = uri.getLastPathSegment();
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    // getColumnIndex returns -1 when the provider has no DISPLAY_NAME column, so
                    // the index is checked before the value is read.
                    if (cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                        selected_file_name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                    cursor.close();
                }
                // The type is the text after the last dot: "notes.v2.pdf" gives "pdf", and a name
                // with no dot, or one ending in a dot, gives an empty type.
                selected_file_type = selected_file_name.contains(".") ? selected_file_name.substring(selected_file_name.lastIndexOf('.') + 1) : "";
                file_name.setText(selected_file_name);
                // A successful pick hides the "Select a file to upload" message left by an earlier
                // attempt.
                error.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Could not read the selected file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void uploadAssignment() {
        if (selected_file_data == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select a file to upload");
            return;
        }
        params = new HashMap<>();
        // Entity and branch ids fall back to 0 when they were never saved at login.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("studentId", appController.getLogin_studentID());
        params.put("assignmentId", assignmentId);
        params.put("fileName", selected_file_name);
        params.put("fileType", selected_file_type);
        params.put("fileData", selected_file_data);
        // An empty remark is sent as an empty string.
        params.put("remarks", remark.getText().toString());
        new PostCallWSTask(AssignmentAddStudentActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    // The reply is read as an object holding a StudentAssignmentInformation array
                    // whose first element carries DisplayMessage and StatusCode.
                    JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("StudentAssignmentInformation");
                    Toast.makeText(AssignmentAddStudentActivity.this, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    // The message is shown for every outcome, but the screen closes only on
                    // StatusCode "200". Any other code keeps the picked file so the student can
                    // send it again.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        finish();
                    }
                } catch (Exception e) {
                    // A reply that does not parse is only logged, and the screen stays open.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/AddStudentAssignmentService.asmx/InsertStudentAssignmentData");
    }
}
