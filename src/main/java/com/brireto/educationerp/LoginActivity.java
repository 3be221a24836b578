/*
 * Handles sign-in for the app and routes each signed-in user to the home screen for their role. On
 * launch it reads a saved login flag from private shared preferences. If a user is already signed
 * in, it copies that user's saved ids into the shared application object and opens the home
 * activity for their role id. Otherwise `doLogin` sends the typed credentials through
 * `PostCallWSTask` and parses the JSON reply. It saves every returned field to preferences, fills
 * the application object and routes the user the same way. A connectivity receiver is registered
 * on create and restart and unregistered on pause. A background task can compare the installed
 * version name with one scraped from the store page and show an update dialog.
 */
package com.brireto.educationerp;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.LoginRequest;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.Utils.MyReceiver;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * The activity holds no login state of its own beyond its fields. The saved preferences and the
 * `AppController` instance carry everything the role screens read after this activity starts them.
 */
public class LoginActivity extends AppCompatActivity {

    Button login;
    TextView resetPass;
    EditText username, password;
    Typeface typeface_semibold, typeface_regular, Raleway_Regular;
    /**
     * Name of the private preferences file where the login flag and every field of the login reply
     * are kept between launches.
     */
    public static final String MyPREFERENCES = "EducationERP" ;
    ProgressDialog mprogress;
    String currentVersion;

    LoginRequest loginRequest;
    SharedPreferences sharedpreferences;
    MyReceiver myReceiver;
    /**
     * The application-wide object obtained by casting the application context. Values set on it
     * stay readable by the activities started from here for as long as the process runs.
     */
    AppController appController;
    TextInputLayout etPasswordLayout;

    /**
     * Request parameters for the most recent login attempt. They are rebuilt on every button press
     * that passes validation.
     */
    Map<String, String> params;

    /**
     * Sets up the screen, tries an automatic sign-in from saved preferences, then wires the login
     * and reset-password buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // The receiver is created before `broadcastIntent` registers it, because
        // `registerReceiver` needs a non-null instance.
        myReceiver = new MyReceiver();
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        appController=(AppController)getApplicationContext();

        // Registers for connectivity changes here. `onPause` unregisters the same instance, so the
        // pair stays balanced across one create/pause cycle.
        broadcastIntent();

        // Two regular fields hold the same font. `updateDialog` reads `typeface_regular` and
        // `typeface_semibold`, while the views on this screen use `Raleway_Regular`.
        typeface_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        Raleway_Regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        typeface_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");


        // The login flag is stored as the string "1" on success. A fresh install has no entry, so
        // it gets the default "0" and the auto sign-in branch is skipped.
        final String isLoggedIn = String.valueOf(sharedpreferences.getString(getString(R.string.isLogedIn), "0"));

        username = (EditText) findViewById(R.id.usrname);
        username.setTypeface(Raleway_Regular);
        password = (EditText) findViewById(R.id.pass);
        password.setTypeface(Raleway_Regular);
        login = (Button) findViewById(R.id.login);
        login.setTypeface(Raleway_Regular);

        etPasswordLayout=findViewById(R.id.etPasswordLayout);

        // Auto sign-in path. It rebuilds the application object's state from preferences only,
        // without contacting the server. It must mirror what the success branch of `doLogin` sets
        // for the same role.
        if (isLoggedIn.equals("1")) {

            String role_name = sharedpreferences.getString(getString(R.string.KEY_LOGIN_ROLENAME), "");
            // The role id is stored as an int and compared as a string. A saved 4 becomes "4". A
            // missing entry becomes "0", which matches no branch below, so the user stays on the
            // login form.
            final String role_id = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));


            // The parity value is "N" for role "2" and whenever the saved text is empty or the
            // literal "null" (`JSONObject.getString` returns "null" for a JSON null). Any other
            // saved text, such as "O", is passed through unchanged.
            if (!role_id.equals("2")) {
                String temp_parity = sharedpreferences.getString(getString(R.string.key_login_parityType), "");
                if (temp_parity.equals("") || temp_parity.equals("null")) {
                    appController.setLoginUserParity("N");
                } else {
                    appController.setLoginUserParity(sharedpreferences.getString(getString(R.string.key_login_parityType), ""));
                }
            } else {
                appController.setLoginUserParity("N");
            }


            // Reads the installed version name into `currentVersion`. This happens only on the
            // auto sign-in path; the version check in `GetVersionCode` compares against this
            // field.
            try {
                currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                Log.e("App Current version ", currentVersion);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Role "4" goes to the student home screen. All student ids default to "0" if a key is
            // missing from preferences.
            if (role_id.equals("4")) {
                appController.setStudentCourseID_logintime(sharedpreferences.getString(getString(R.string.STUDENTCOURSEID), "0"));
                appController.setStudent_login_AcademicID(sharedpreferences.getString(getString(R.string.STUDENTACADEMICID), "0"));
                appController.setStudent_login_BatchID(sharedpreferences.getString(getString(R.string.STUDENTBATCHID), "0"));
                appController.setStudent_login_sectionID(sharedpreferences.getString(getString(R.string.STUDENTSECTIONIDID), "0"));
                appController.setStdent_login_DivisionId(sharedpreferences.getString(getString(R.string.DIVISIONID), "0"));
                appController.setLogin_studentID(sharedpreferences.getString(getString(R.string.STUDENTID), "0"));
                appController.setLogin_student_no(sharedpreferences.getString(getString(R.string.STUDENTNO), "0"));
                appController.setLogin_student_courseId(sharedpreferences.getString(getString(R.string.STUDENTCOURSEID), "0"));
                appController.setStudent_login_DivisionNAme(sharedpreferences.getString(getString(R.string.DIVISIONNAME), "0"));


                // A role "4" user whose role name is "Parent" also gets the student role-name
                // condition set before the student screen starts.
                if (role_id.equals("4") && role_name.equals("Parent")) {

                    appController.setStudentRoleNAmeLoginCondition("Student");

                }

                // `startActivity` does not return early from `onCreate`. The rest of the method
                // still runs and wires this screen's buttons, and `onPause` then finishes this
                // activity.
                Intent intent = new Intent(LoginActivity.this, StudentMainActivity.class);
                startActivity(intent);
            } else if (role_id.equals("3")) {
                appController.setLogin_employeeID(sharedpreferences.getString(getString(R.string.key_login_employeeid), "0"));
                Intent intent = new Intent(LoginActivity.this, EmployeeMainActivity.class);
                startActivity(intent);
            } else if (role_id.equals("5")) {
                appController.setParentCourseID_loginTIme(sharedpreferences.getString(getString(R.string.STUDENTCOURSEID), "0"));
                appController.setLogin_student_courseId(sharedpreferences.getString(getString(R.string.STUDENTCOURSEID), "0"));
                appController.setParentLoginChildCount(sharedpreferences.getString(getString(R.string.ChildCount), "0"));
                appController.setLogin_studentID("null");

                //student details
                appController.setStudentCourseID_logintime(sharedpreferences.getString(getString(R.string.STUDENTCOURSEID), "0"));
                appController.setStudent_login_AcademicID(sharedpreferences.getString(getString(R.string.STUDENTACADEMICID), "0"));
                appController.setStudent_login_BatchID(sharedpreferences.getString(getString(R.string.STUDENTBATCHID), "0"));
                appController.setStudent_login_sectionID(sharedpreferences.getString(getString(R.string.STUDENTSECTIONIDID), "0"));
                appController.setStdent_login_DivisionId(sharedpreferences.getString(getString(R.string.DIVISIONID), "0"));
                appController.setLogin_studentID(sharedpreferences.getString(getString(R.string.STUDENTID), "0"));
                appController.setLogin_student_no(sharedpreferences.getString(getString(R.string.STUDENTNO), "0"));
                appController.setLogin_student_courseId(sharedpreferences.getString(getString(R.string.STUDENTCOURSEID), "0"));
                appController.setStudent_login_DivisionNAme(sharedpreferences.getString(getString(R.string.DIVISIONNAME), "0"));


                // Mirrors the role "4" case: a role "5" user whose role name is "Student" gets the
                // parent role-name condition set.
                if (role_id.equals("5") && role_name.equals("Student")) {

                    appController.setParentRoleNameLoginCondition("Parent");

                }

                Intent intent = new Intent(LoginActivity.this, ParentMainActivity.class);
                startActivity(intent);
            } else if(role_id.equals("2")){   // for the admin
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
            }else if(role_id.equals("15000")){
                Intent intent = new Intent(LoginActivity.this, LibrarianMainActivity.class);
                startActivity(intent);
            }else if(role_id.equals("15001")){
                Intent intent = new Intent(LoginActivity.this, ModeratorMainActivity.class);
                startActivity(intent);
            }else if(role_id.equals("15002")){
                Intent intent = new Intent(LoginActivity.this, AccountantMainActivity.class);
                startActivity(intent);
            }
        }

        // A button press runs `doLogin`, which validates the fields and then calls the service.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                doLogin();

            }
        });
        resetPass = (TextView) findViewById(R.id.resetpass);
        resetPass.setTypeface(Raleway_Regular);
        // ORs in the underline flag, so any paint flags already set on the view are kept.
        resetPass.setPaintFlags(resetPass.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        TextView text_frgt_pwd = (TextView) findViewById(R.id.txt_frgt_pwd);
        text_frgt_pwd.setTypeface(Raleway_Regular);

        TextView text1 = (TextView) findViewById(R.id.txt1);
        text1.setTypeface(Raleway_Regular);
        text1.setTypeface(Raleway_Regular);

        TextView text2 = (TextView) findViewById(R.id.txt2);
        text2.setTypeface(Raleway_Regular);
        text2.setTypeface(Raleway_Regular);


        // Opens the forgot-password screen on top of this one; nothing here is reset first.
        resetPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callintent = new Intent(LoginActivity.this, ForgotPasswordNewActivity.class);
                startActivity(callintent);
            }
        });
    }

    /**
     * `finishAffinity` needs API 16, so the lint check for newer APIs is suppressed. Back closes
     * this activity and those below it in the task that share its affinity, instead of returning
     * to a previous screen.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    /**
     * Checks that both fields are filled in, then posts them and handles the reply in the
     * listener. It must run on the UI thread because it reads the `EditText` fields and shows
     * toasts.
     */
    private void doLogin() {
        String strPass = password.getText().toString();
        String strName = username.getText().toString();

        // `TextUtils.isEmpty` is true only for null or zero length, so a username of spaces passes
        // this check and is sent as typed.
        if (TextUtils.isEmpty(strName)) {
            Toast.makeText(appController, "Username can not be blank", Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(strPass)) {
            Toast.makeText(appController, "Password can not be blank", Toast.LENGTH_SHORT).show();
        } else {

            // A new map is built on every attempt, so a previous attempt's values are never
            // reused.
            params = new HashMap<String, String>();
            params.put("username", strName);
            params.put("password", strPass);


            // The listener receives the raw reply text once the task completes. All parsing,
            // saving and navigation happen inside it.
            PostCallWSTask wst = new PostCallWSTask(LoginActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try {
                        // The expected reply holds an array "LoginInformation". Element 0 carries
                        // "StatusCode" and "DisplayMessage", and element 1 carries the user's
                        // fields when the status is "200".
                        JSONObject jobj = new JSONObject(jsonFromNet);

                        JSONArray ja = jobj.getJSONArray("LoginInformation");
                        JSONObject jo = ja.getJSONObject(0);
                        String strrespon = jo.getString("StatusCode");
                        // The status is compared as a string, so a numeric 200 in the JSON also
                        // matches, because `getString` converts it to "200".
                        if (strrespon.equals("200")) {
                            JSONObject jobj_loggedInfo = ja.getJSONObject(1);
                            // All fields are staged on one editor and written together further
                            // down. If any `getString`/`getInt`/`getBoolean` below throws for a
                            // missing or wrongly typed key, the catch is reached before `apply`,
                            // so nothing from this reply is saved.
                            SharedPreferences.Editor editor = sharedpreferences.edit();

                            // The "1" written here is the value `onCreate` checks on the next
                            // launch to skip the login form.
                            editor.putString(getString(R.string.isLogedIn), "1");
                            editor.putString(getString(R.string.key_login_username), jobj_loggedInfo.getString("USERNAME"));
                            editor.putInt(getString(R.string.key_login_userid), jobj_loggedInfo.getInt("USERID"));
                            editor.putInt(getString(R.string.key_login_entityid), jobj_loggedInfo.getInt("ENTITYID"));
                            editor.putInt(getString(R.string.key_login_branchid), jobj_loggedInfo.getInt("BRANCHID"));
                            editor.putInt(getString(R.string.key_login_roleid), jobj_loggedInfo.getInt("ROLEID"));
                            // `JSONObject.getBoolean` accepts a JSON boolean or the strings
                            // "true"/"false" in any case. Any other value throws and aborts the
                            // whole save.
                            editor.putBoolean(getString(R.string.key_login_ismultiplebranch), jobj_loggedInfo.getBoolean("ISMULTIPLEBRANCH1"));
                            editor.putBoolean(getString(R.string.key_login_isnotify), jobj_loggedInfo.getBoolean("ISNOTIFY"));
                            editor.putBoolean(getString(R.string.key_login_iselective), jobj_loggedInfo.getBoolean("ISELECTIVE"));
                            editor.putString(getString(R.string.KEY_LOGIN_ROLENAME), jobj_loggedInfo.getString("ROLENAME"));

                            editor.putBoolean(getString(R.string.key_login_ispractical), jobj_loggedInfo.getBoolean("ISPRACTICLE"));
                            editor.putBoolean(getString(R.string.key_login_allowvision), jobj_loggedInfo.getBoolean("ALLOWDIVISION"));
                            editor.putBoolean(getString(R.string.key_login_isemployeelogin), jobj_loggedInfo.getBoolean("ISEMPLOYEELOGIN"));
                            editor.putBoolean(getString(R.string.key_login_isstudentlogin), jobj_loggedInfo.getBoolean("ISSTUDENTLOGIN"));
                            editor.putString(getString(R.string.key_login_fullname), jobj_loggedInfo.getString("FULLNAME"));
                            editor.putInt(getString(R.string.key_total_days), jobj_loggedInfo.getInt("TOTALDAYS"));


                            // The parity type is stored as text. The literal "null" is what a JSON
                            // null becomes here, and the parity step below turns it into "N".
                            editor.putString(getString(R.string.key_login_parityType), jobj_loggedInfo.getString("PARITYTYPE"));
                            editor.putString(getString(R.string.key_login_employeeid), jobj_loggedInfo.getString("EMPLOYEEID"));
                            editor.putString(getString(R.string.key_login_usertype), jobj_loggedInfo.getString("USERTYPE"));
                            editor.putString(getString(R.string.key_login_istype), jobj_loggedInfo.getString("ISTYPE"));
                            // The child count is stored under two keys,
                            // `key_login_parentchildcount` and `ChildCount`. The auto sign-in path
                            // reads the `ChildCount` key.
                            editor.putString(getString(R.string.key_login_parentchildcount), jobj_loggedInfo.getString("ChildCount"));
                            editor.putBoolean(getString(R.string.key_login_parentlogin), jobj_loggedInfo.getBoolean("ISPARENTLOGIN"));

                            editor.putBoolean(getString(R.string.key_login_autoincrement), jobj_loggedInfo.getBoolean("ISREGISTERAUTOINCREMENT"));
                            editor.putBoolean(getString(R.string.key_Login_secondfactor), jobj_loggedInfo.getBoolean("ISSECONDFACTOR"));
                            editor.putString(getString(R.string.key_login_employeeNo), jobj_loggedInfo.getString("EMPLOYEENO"));
                            editor.putString(getString(R.string.key_login_isOddEven), jobj_loggedInfo.getString("ISODDEVEN"));
                            editor.putString(getString(R.string.key_login_designation), jobj_loggedInfo.getString("DESIGNATIONID"));
                            editor.putString(getString(R.string.key_login_designation_name), jobj_loggedInfo.getString("DESIGNATIONNAME"));
                            editor.putString(getString(R.string.key_login_entityname), jobj_loggedInfo.getString("ENTITYNAME1"));
                            editor.putString(getString(R.string.key_login_profileImag), jobj_loggedInfo.getString("PROFILEURL"));


                            editor.putString(getString(R.string.STUDENTID), jobj_loggedInfo.getString("STUDENTID"));
                            editor.putString(getString(R.string.key_login_email), jobj_loggedInfo.getString("EMAIL"));
                            // The academic-year key receives the same STUDENTACADEMICID value that
                            // is stored again two lines below under its own key.
                            editor.putString(getString(R.string.academic_year), jobj_loggedInfo.getString("STUDENTACADEMICID"));
                            editor.putString(getString(R.string.STUDENTCOURSEID), jobj_loggedInfo.getString("STUDENTCOURSEID"));
                            editor.putString(getString(R.string.STUDENTACADEMICID), jobj_loggedInfo.getString("STUDENTACADEMICID"));
                            editor.putString(getString(R.string.STUDENTBATCHID), jobj_loggedInfo.getString("STUDENTBATCHID"));
                            editor.putString(getString(R.string.STUDENTSECTIONIDID), jobj_loggedInfo.getString("STUDENTSECTIONIDID"));
                            editor.putString(getString(R.string.DIVISIONID), jobj_loggedInfo.getString("DIVISIONID"));
                            editor.putString(getString(R.string.DIVISIONNAME), jobj_loggedInfo.getString("DIVISIONNAME"));
                            editor.putString(getString(R.string.STUDENTID), jobj_loggedInfo.getString("STUDENTID"));

                            editor.putString(getString(R.string.STUDENTNO), jobj_loggedInfo.getString(("STUDENTNO")));
                            editor.putString(getString(R.string.ChildCount), jobj_loggedInfo.getString("ChildCount"));
                            editor.putString(getString(R.string.DYNAMICLABEL), jobj_loggedInfo.getString("DYNAMICLABEL"));
                            editor.putString(getString(R.string.courseid), jobj_loggedInfo.getString("COURSEID"));

                            editor.putString(getString(R.string.STUDENTPROFILE), jobj_loggedInfo.getString("STUDENTPROFILE"));
                            // DEPARTMENTID is read only when the trimmed USERTYPE is "E". For
                            // other user types the key may be absent from the reply without
                            // aborting the save.
                            if (jobj_loggedInfo.getString("USERTYPE").trim().equals("E")) {
                                editor.putInt(getString(R.string.key_login_department_id), jobj_loggedInfo.getInt("DEPARTMENTID"));
                            }


                            editor.putString(getString(R.string.modeofquestion), jobj_loggedInfo.getString("MODEOFQUESTION"));


                            editor.putBoolean(getString(R.string.issecondfactor), jobj_loggedInfo.getBoolean("ISSECONDFACTOR"));
                            /*FTP */
                            editor.putString(getResources().getString(R.string.Host_Name), jobj_loggedInfo.getString("HOSTNAME"));
                            // The host, user name and password for the file server come from the
                            // reply and are kept in the same preferences file under
                            // resource-string keys.
                            editor.putString(getResources().getString(R.string.host_user_name), jobj_loggedInfo.getString("FTPUSERNAME"));
                            editor.putString(getResources().getString(R.string.host_user_password), jobj_loggedInfo.getString("FTPPASSWORD"));


                            // Every lowercase "t" in the long date format is replaced with "a"
                            // before storing. For example, "dt" becomes "da"; an uppercase "T" is
                            // left as is.
                            String longFormatDate = jobj_loggedInfo.getString("ENTITY_LONGDATEFORMAT").replaceAll("t","a");

                            Log.e("Long date format ",longFormatDate);


                            editor.putString(getResources().getString(R.string.short_display_date), jobj_loggedInfo.getString("ENTITY_SHORTDATEFORMAT"));
                            editor.putString(getResources().getString(R.string.long_display_date), longFormatDate);

                            // `apply` queues an asynchronous write; `commit` then writes
                            // synchronously and returns only when done. So the preferences are on
                            // disk before the role screen starts.
                            editor.apply();
                            editor.commit();

                            // The role id is read back from the just-saved preferences instead of
                            // the JSON. It therefore goes through the same int-to-string
                            // conversion as the auto sign-in path.
                            final String role_id = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));
                            Log.e("RoleID", role_id);
                            final String role_name = sharedpreferences.getString(getString(R.string.KEY_LOGIN_ROLENAME), "");

                            // The employee course id and employee id are set for every role before
                            // branching. Role "3" sets them again with the same values.
                            appController.setEmoloyeeCourseID_logintime(jobj_loggedInfo.getString("COURSEID"));
                            appController.setLogin_employeeID(jobj_loggedInfo.getString("EMPLOYEEID"));
                            Log.e("Employee id ", jobj_loggedInfo.getString("EMPLOYEEID") + " **");


                            // Same parity rule as in `onCreate`: role "2", an empty value or
                            // "null" give "N"; otherwise the saved text is used.
                            if (!String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)).equals("2")) {
                                String temp_parity = sharedpreferences.getString(getString(R.string.key_login_parityType), "");

                                if (temp_parity.equals("") || temp_parity.equals("null")) {
                                    appController.setLoginUserParity("N");
                                } else {
                                    appController.setLoginUserParity(sharedpreferences.getString(getString(R.string.key_login_parityType), ""));
                                }
                            } else {
                                appController.setLoginUserParity("N");
                            }

                            // From here the branches match the auto sign-in chain in `onCreate`,
                            // but each value comes straight from the reply instead of preferences.
                            if (role_id.equals("4")) //for students
                            {
                                appController.setStudentCourseID_logintime(jobj_loggedInfo.getString("STUDENTCOURSEID"));
                                appController.setStudent_login_AcademicID(jobj_loggedInfo.getString("STUDENTACADEMICID"));
                                appController.setStudent_login_BatchID(jobj_loggedInfo.getString("STUDENTBATCHID"));
                                appController.setStudent_login_sectionID(jobj_loggedInfo.getString("STUDENTSECTIONIDID"));
                                appController.setStdent_login_DivisionId(jobj_loggedInfo.getString("DIVISIONID"));
                                appController.setLogin_studentID(jobj_loggedInfo.getString("STUDENTID"));
                                appController.setLogin_student_no(jobj_loggedInfo.getString("STUDENTNO"));
                                appController.setLogin_student_courseId(jobj_loggedInfo.getString("STUDENTCOURSEID"));
                                appController.setStudent_login_DivisionNAme(jobj_loggedInfo.getString("DIVISIONNAME"));


                                if (role_id.equals("4") && role_name.equals("Parent")) {

                                    appController.setStudentRoleNAmeLoginCondition("Student");

                                }

                                Intent intent = new Intent(LoginActivity.this, StudentMainActivity.class);

                                startActivity(intent);
                            } else if (role_id.equals("3")) // for employes
                            {
                                appController.setEmoloyeeCourseID_logintime(jobj_loggedInfo.getString("COURSEID"));
                                appController.setLogin_employeeID(jobj_loggedInfo.getString("EMPLOYEEID"));

                                Intent intent = new Intent(LoginActivity.this, EmployeeMainActivity.class);
                                startActivity(intent);
                            } else if (role_id.equals("5")) {

                                // For role "5", `getString` already returns a String, so the
                                // trailing `toString` leaves the value unchanged.
                                appController.setParentCourseID_loginTIme(jobj_loggedInfo.getString("STUDENTCOURSEID").toString());
                                appController.setLogin_student_courseId(jobj_loggedInfo.getString("STUDENTCOURSEID"));
                                appController.setParentLoginChildCount(jobj_loggedInfo.getString("ChildCount"));
                                // This "null" placeholder is overwritten a few lines below by the
                                // reply's STUDENTID.
                                appController.setLogin_studentID("null");
                                appController.setStudentCourseID_logintime(jobj_loggedInfo.getString("STUDENTCOURSEID"));
                                appController.setStudent_login_AcademicID(jobj_loggedInfo.getString("STUDENTACADEMICID"));
                                appController.setStudent_login_BatchID(jobj_loggedInfo.getString("STUDENTBATCHID"));
                                appController.setStudent_login_sectionID(jobj_loggedInfo.getString("STUDENTSECTIONIDID"));
                                appController.setStdent_login_DivisionId(jobj_loggedInfo.getString("DIVISIONID"));
                                appController.setLogin_studentID(jobj_loggedInfo.getString("STUDENTID"));
                                appController.setLogin_student_no(jobj_loggedInfo.getString("STUDENTNO"));
                                appController.setLogin_student_courseId(jobj_loggedInfo.getString("STUDENTCOURSEID"));
                                appController.setStudent_login_DivisionNAme(jobj_loggedInfo.getString("DIVISIONNAME"));

                                if (role_id.equals("5") && role_name.equals("Student")) {

                                    appController.setParentRoleNameLoginCondition("Parent");

                                }
                                Intent intent = new Intent(LoginActivity.this, ParentMainActivity.class);

                                startActivity(intent);
                            } else if(role_id.equals("2")){   // for the admin
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                startActivity(intent);
                            }else if(role_id.equals("15000")){
                                Intent intent = new Intent(LoginActivity.this, LibrarianMainActivity.class);
                                startActivity(intent);
                            }else if(role_id.equals("15001")){
                                Intent intent = new Intent(LoginActivity.this, ModeratorMainActivity.class);
                                startActivity(intent);
                            }else if(role_id.equals("15002")){
                                Intent intent = new Intent(LoginActivity.this, AccountantMainActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            // On any status other than "200", only element 0 is read, and its
                            // display message is shown. Nothing is saved and no screen is started.
                            String errrmsg = jo.getString("DisplayMessage");
                            Toast.makeText(LoginActivity.this.getApplicationContext(), errrmsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

            });
            // Starts the task with the service endpoint. The reply is delivered later through the
            // listener above, so `doLogin` returns before the login completes.
            wst.execute("https://school-portal.example/services/LoginService.asmx/ValidateUserAccount");

        }
    }


    /**
     * Registers the connectivity receiver on restart, then `finishAffinity` ends this activity,
     * and `broadcastIntent` registers the same receiver again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(myReceiver, intentFilter);
        finishAffinity();
        broadcastIntent();
    }


    /**
     * Every pause finishes this activity and those below it sharing its affinity, so the login
     * screen never stays in the back stack after another screen covers it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        finishAffinity();
        // The null check guards only the reference; the call still expects the receiver to be
        // registered at this point.
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }
    }

    /**
     * Listens for the platform's connectivity-change broadcast with the shared `myReceiver`
     * instance.
     */
    public void broadcastIntent() {
        registerReceiver(myReceiver, new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Builds a one-action dialog that tells the user to update. It uses the fonts loaded in
     * `onCreate`, so it must not be shown before those fields are set.
     */
    public void updateDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LoginActivity.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root view's layout params are not applied; the dialog
        // sizes the view itself.
        final View successView = inflater.inflate(R.layout.delete_item_country, null);
        alertDialogBuilder.setView(successView);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        ImageView close = (ImageView) successView.findViewById(R.id.closepopup);
        Button cancel_Del_item = (Button) successView.findViewById(R.id.cancel);
        Button okay_delete_item = (Button) successView.findViewById(R.id.okay_delete_item);

        TextView title = (TextView) successView.findViewById(R.id.title);
        title.setTypeface(typeface_semibold);
        TextView description = (TextView) successView.findViewById(R.id.description);
        description.setTypeface(typeface_regular);
        cancel_Del_item.setTypeface(typeface_semibold);
        okay_delete_item.setTypeface(typeface_semibold);

        title.setText("Update App");
        description.setText("You have to update app");
        // The cancel button is hidden, leaving the close icon and the OK button as the only ways
        // out.
        cancel_Del_item.setVisibility(View.GONE);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });

        cancel_Del_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });

        // OK only dismisses the dialog and shows a toast; it does not open the store.
        okay_delete_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
                Toast.makeText(LoginActivity.this, "You have to update app in playstore...", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Fetches the store page for this package in the background, reads a version string from it,
     * and on the UI thread compares it with `currentVersion`.
     */
    private class GetVersionCode extends AsyncTask<Void, String, String> {

        @Override
        protected String doInBackground(Void... voids) {

            // Stays null if the fetch or parse fails, which `onPostExecute` treats as "no newer
            // version".
            String newVersion = null;
            try {
                // It retrieves the latest version by scraping the content of current
                // version from play store at runtime
                String urlOfAppFromPlayStore = "https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=it";
                // Fetches the page with a 30-second timeout and a fixed desktop user agent and
                // referrer; `get` blocks, which is why this runs in `doInBackground`.
                Document doc = Jsoup.connect(urlOfAppFromPlayStore).timeout(30000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").referrer("http://www.google.com").get();
                // Takes the own text (excluding child elements) of the eighth matching element. If
                // fewer than eight elements match, `get` throws and the catch returns null.
                newVersion = doc.select(".hAyfc .htlgb").get(7).ownText();

            } catch (Exception e) {
                return newVersion;
            }
            return newVersion;


        }

        /**
         * Runs on the UI thread, so it can show the dialog directly.
         */
        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            Log.d("update", "Current version " + currentVersion + "playstore version " + onlineVersion);
            // A null or empty scraped value skips the comparison, so no dialog appears when the
            // page could not be read.
            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                // Both version names are parsed as floats, for example "1.2" becomes 1.2 and "1.3"
                // becomes 1.3, and 1.2 < 1.3 shows the dialog. A name that is not a plain number
                // makes `Float.valueOf` throw here.
                if (Float.valueOf(currentVersion) < Float.valueOf(onlineVersion)) {
                    updateDialog();
                }
            }
        }
    }
}
