package com.brireto.educationerp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.brireto.educationerp.Fragement.DashboardFragment;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drawer activity that swaps the navigation list between the main menu and one sub-menu at a time.
 * At most one of the slider flags below is set, because onBackPressed clears only the first one it
 * finds.
 */
public class MainActivity extends AppCompatActivity {
    static View listHeaderView;
    static View listfooter;
    static View submenuheader;
    static TextView toolbar_title;
    private DrawerLayout mDrawerLayout;
    ListView main_list_items;
    ProgressDialog mprogress;
    TextView menu_userName;
    TextView rolename;
    SharedPreferences sharedpreferences;
    ImageView dashboardbtn;
    boolean isAcademicSliderOpen = false;
    boolean doubleBackToExitPressedOnce = false;
    boolean isHRSliderOpen = false;
    boolean isStudentSliderOPen = false;
    boolean isDocumentSliderOpen = false;
    boolean isCommunicationSliderOpen = false;
    boolean isAdministrationSliderOpen = false;
    boolean isLibrarySliderOpen = false;
    boolean isSettingSliderOpen = false;

    @Override
    public void onBackPressed() {

        Log.e(" In  ", "onBackPressed ***");
        // Back closes an open sub-menu before it can ever count toward exiting. Each branch clears
        // its flag, reloads the main menu behind the progress dialog, and puts back the user
        // header in place of the sub-menu header.
        if (isAcademicSliderOpen) {
            isAcademicSliderOpen = false;
            mprogress.show();
            mprogress.setCanceledOnTouchOutside(false);
            getMainMenuItemList();
            getheaderDataBack();
            // The user header is added again, then the sub-menu header is removed. Keep both calls
            // paired so the list never shows neither header or both.
            main_list_items.addHeaderView(listHeaderView);
            main_list_items.removeHeaderView(submenuheader);
            listfooter.setVisibility(View.VISIBLE);
            Log.e(" If ", "First ***");

        } else if (isHRSliderOpen) {
            isHRSliderOpen = false;
            mprogress.show();
            mprogress.setCanceledOnTouchOutside(false);
            getMainMenuItemList();
            getheaderDataBack();
            main_list_items.addHeaderView(listHeaderView);
            main_list_items.removeHeaderView(submenuheader);
            listfooter.setVisibility(View.VISIBLE);
            Log.e("else If ", "second ***");
        } else if (isStudentSliderOPen) {
            isStudentSliderOPen = false;
            mprogress.show();
            mprogress.setCanceledOnTouchOutside(false);
            getMainMenuItemList();
            getheaderDataBack();
            main_list_items.addHeaderView(listHeaderView);
            main_list_items.removeHeaderView(submenuheader);
            listfooter.setVisibility(View.VISIBLE);

        } else if (isDocumentSliderOpen) {
            isDocumentSliderOpen = false;
            mprogress.show();
            mprogress.setCanceledOnTouchOutside(false);
            getMainMenuItemList();
            getheaderDataBack();
            main_list_items.addHeaderView(listHeaderView);
            main_list_items.removeHeaderView(submenuheader);
            listfooter.setVisibility(View.VISIBLE);
            Log.e("else If ", "fourth ***");
        } else if (isCommunicationSliderOpen) {
            isCommunicationSliderOpen = false;
            mprogress.show();
            mprogress.setCanceledOnTouchOutside(false);
            getMainMenuItemList();
            getheaderDataBack();
            main_list_items.addHeaderView(listHeaderView);
            main_list_items.removeHeaderView(submenuheader);
            listfooter.setVisibility(View.VISIBLE);
            Log.e("else If ", "fifth ***");
        } else if (isAdministrationSliderOpen) {
            isAdministrationSliderOpen = false;
            mprogress.show();
            mprogress.setCanceledOnTouchOutside(false);
            getMainMenuItemList();
            getheaderDataBack();
            main_list_items.addHeaderView(listHeaderView);
            main_list_items.removeHeaderView(submenuheader);
            listfooter.setVisibility(View.VISIBLE);
            Log.e("else If ", "sixth ***");
        } else if (isLibrarySliderOpen) {
            isLibrarySliderOpen = false;
            mprogress.show();
            mprogress.setCanceledOnTouchOutside(false);
            getMainMenuItemList();
            getheaderDataBack();
            main_list_items.addHeaderView(listHeaderView);
            main_list_items.removeHeaderView(submenuheader);
            listfooter.setVisibility(View.VISIBLE);
            Log.e("else If ", "seven ***");
        } else if (isSettingSliderOpen) {
            isSettingSliderOpen = false;
            mprogress.show();
            mprogress.setCanceledOnTouchOutside(false);
            getMainMenuItemList();
            getheaderDataBack();
            main_list_items.addHeaderView(listHeaderView);
            main_list_items.removeHeaderView(submenuheader);
            listfooter.setVisibility(View.VISIBLE);
            Log.e("else If ", "eight ***");
        } else {
            Log.e("else  ", " ***");
            // A second Back inside the 3000 ms window finishes the activity. The first one only
            // arms the flag and shows the toast.
            if (doubleBackToExitPressedOnce) {
                Log.e("else if  ", " ***");
                finish();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // Clears the flag after 3000 ms, so two presses further apart than that never exit.
            // The Handler is bound to the main looper because onBackPressed runs on the UI thread.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 3000);

        }

    }

    /**
     * Asks the server whether the stored username still has a valid session. An empty username is
     * sent when none is stored. Any status other than "200" logs the user out and opens the login
     * screen.
     */
    public void IsUserLoginValidate() {
        Map<String, String> params = new HashMap<>();
        params.put("userName", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_username),
                "")));


        new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject json = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = json.getJSONArray("LoginInformation");
                    String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                    // On "200" nothing happens, and the current screen stays.
                    if (statusCode.equals("200")) {

                    } else {
                        String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(MainActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                        // LogoutUser only posts an asynchronous call. LoginActivity starts here at
                        // once, before the logout result arrives.
                        LogoutUser();
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/LoginService.asmx/IsUserLoginValidate");
    }

    /**
     * Shared by LogoutUser and quickDataService. Each call replaces it with a new map before its
     * request is posted.
     */
    Map<String, String> params;

    /**
     * Tells the server to end the session for the stored user id, where 0 means no id is stored.
     * Local login data is wiped only when the server answers "200". Otherwise the message is shown
     * and all data is kept.
     */
    private void LogoutUser() {

        //Logout Service
        params = new HashMap<>();
        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {

                    JSONObject json = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = json.getJSONArray("LoginInformation");
                    String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");

                    if (statusCode.equals("200")) {
                        String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(MainActivity.this, displayMessage, Toast.LENGTH_SHORT).show();


                        // The single removes are followed by clear(), which empties the whole
                        // preference file anyway. That includes the "0" just written for
                        // isLogedIn, because clear() is applied before the puts when the editor
                        // commits.
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString(getString(R.string.isLogedIn), "0");
                        editor.remove(getString(R.string.key_login_username));
                        editor.remove(getString(R.string.key_login_userid));
                        editor.remove(getString(R.string.key_login_entityid));
                        editor.remove(getString(R.string.key_login_branchid));
                        editor.remove(getString(R.string.key_login_roleid));
                        editor.remove(getString(R.string.key_login_iselective));
                        editor.remove(getString(R.string.KEY_LOGIN_ROLENAME));
                        editor.remove(getString(R.string.key_login_ispractical));
                        editor.remove(getString(R.string.key_login_ismultiplebranch));
                        editor.remove(getString(R.string.key_login_allowvision));
                        editor.remove(getString(R.string.key_login_isemployeelogin));
                        editor.remove(getString(R.string.key_login_isstudentlogin));
                        editor.remove(getString(R.string.key_login_fullname));
                        editor.remove(getString(R.string.key_total_days));
                        editor.remove(getString(R.string.key_login_parityType));
                        editor.remove(getString(R.string.key_login_employeeid));
                        editor.remove(getString(R.string.key_login_usertype));
                        editor.remove("MainSliderMenu");


                        editor.remove("AcademicChildMEnu");
                        editor.remove("HRChildMEnu");
                        editor.remove("STUDENTChildMEnu");
                        editor.remove("DOCUMENTChildMEnu");
                        editor.remove("COMMUNICATIONChildMEnu");
                        editor.remove("ADMINISTRATIONChildMEnu");
                        editor.remove("LIBRARYChildMEnu");
                        editor.remove("SETTINGChildMEnu");

                        editor.remove("active_academic_id");
                        editor.remove("active_academic_name");


                        editor.clear();
                        // Synchronous commit, so the prefs are empty before LoginActivity starts
                        // and reads them.
                        editor.commit();

                        // Calling finish() before startActivity keeps this activity out of the
                        // back stack behind the login screen.
                        finish();


                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-services.example/services/LoginService.asmx/Logout");
    }

    ArrayList<String> quickDataArray;

    /**
     * Loads the quick-menu names for the stored user context. Missing ints go out as "0" and
     * missing strings as "".
     */
    public void quickDataService() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        // Only the resource string is trimmed before the lookup. The stored value is trimmed again
        // after it is read.
        params.put("userType", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_usertype)
                .trim(), "")).trim());
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeid", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid),
                "")));
        params.put("entityType", sharedpreferences.getString(getString(R.string.key_login_istype), ""));


        new PostCallWSTask(MainActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {

                    JSONObject json = new JSONObject(jsonFromNet);
                    Log.e("Response q ", json.toString());


                    JSONArray jsonArray = json.getJSONArray("QuickMenuInformation");
                    String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                    int count = jsonArray.length();
                    // The list is replaced on every response, even a failed one. A non-200 or
                    // unparsable reply leaves it empty or as it was, never null after a parsed
                    // reply.
                    quickDataArray = new ArrayList<>();
                    if (statusCode.equals("200")) {
                        JSONObject quicObject = null;
                        // index 0 holds the status entry, menu items follow it
                        for (int i = 1; i < count; i++) {
                            quicObject = jsonArray.getJSONObject(i);

                            quickDataArray.add(quicObject.getString("MENUNAME"));
                        }


                    } else {
                        String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-services.example/services/MenuService.asmx/GetQuickMenuList");
    }


    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * Re-binds the user name, role and dashboard button on the shared header view after returning
     * from a sub-menu. The values come from prefs, and each is "" when missing.
     */
    private void getheaderDataBack() {
        //updating user name on menu

        menu_userName = (TextView) listHeaderView.findViewById(R.id.menu_userName);
        menu_userName.setText(sharedpreferences.getString(getString(R.string.key_login_fullname), ""));
        rolename = (TextView) listHeaderView.findViewById(R.id.rolename);
        rolename.setText(sharedpreferences.getString(getString(R.string.KEY_LOGIN_ROLENAME), ""));

        dashboardbtn = (ImageView) listHeaderView.findViewById(R.id.dashboardPage);
        // The listener is replaced on every call, so repeated returns from sub-menus never stack
        // handlers.
        dashboardbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is closed first, so the fragment swap is not hidden behind the open
                // drawer.
                mDrawerLayout.closeDrawer(Gravity.START);
                toolbar_title.setText("Dashboard");
                DashboardFragment dFragment1 = new DashboardFragment();
                FragmentManager fragmentManager1 = getSupportFragmentManager();
                // Showing New Home Page
                fragmentManager1.beginTransaction().replace(R.id.frame, dFragment1).commit();
            }
        });
    }

}
