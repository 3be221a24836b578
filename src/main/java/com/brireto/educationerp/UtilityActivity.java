/*
 * Shows a settings-style screen with switches that mirror whether the storage, camera and location
 * permission groups are granted, along with the OS release string, a network speed label, and
 * buttons that wipe app data or show a placeholder message. A switch click goes through onClick to
 * a per-group method that either requests the missing permissions or opens the app's system
 * settings page. Results come back through onRequestPermissionsResult, and both onCreate and
 * onResume re-read the real grant state so the switches track what the system holds. The remaining
 * helpers turn the active connection into a quality label, using the Wi-Fi signal level or the
 * mobile network generation.
 */
package com.brireto.educationerp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Utils.Connectivity;
import com.brireto.educationerp.helpers.MainApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UtilityActivity extends AppCompatActivity implements View.OnClickListener {
    SwitchCompat switch_camera, switch_storage,switch_location;
    TextView toolbar_title,tv_osVersion,tv_netSpeed;
    ImageButton btn_brush,btn_send,btn_share;
    /**
     * Each request code ties one requestPermissions call to its branch in
     * onRequestPermissionsResult, so the three values must stay distinct.
     */
    private static final int REQUEST_CAMERA = 1, REQUEST_STORAGE = 2,REQUEST_LOCATION=3;
    ImageView img_back,iv_notification;


    /**
     * onRequestPermissionsResult reads grantResults by index, and those indices follow the element
     * order of this array.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA
    };

    private static String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    SharedPreferences sharedPref;
    /**
     * Referral code that shareDetail appends to the shared text when it is non-null.
     */
    String ownreferralcode="";

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utility_icab);
        sharedPref =getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        switch_camera=(SwitchCompat)findViewById(R.id.switch_camera);
        switch_storage=(SwitchCompat)findViewById(R.id.switch_storage);
        switch_location=(SwitchCompat)findViewById(R.id.switch_location);
        tv_osVersion=(TextView)findViewById(R.id.tv_osVersion);
        btn_brush=(ImageButton)findViewById(R.id.btn_brush);
        btn_send=(ImageButton)findViewById(R.id.btn_send);


        switch_storage.setOnClickListener(this);
        switch_camera.setOnClickListener(this);
        switch_location.setOnClickListener(this);
        btn_brush.setOnClickListener(this);
        btn_send.setOnClickListener(this);



        tv_osVersion.setText(getAndroidVersion());

        // Initial switch states come from the live grant state, so a switch reads on only when
        // every permission in its group is granted.
        if (checkPermissionsArray(PERMISSIONS_STORAGE)){
            switch_storage.setChecked(true);

        }else {
            switch_storage.setChecked(false);
        }

        if (checkPermissionsArray(PERMISSIONS_CAMERA)){
            switch_camera.setChecked(true);

        }else {
            switch_camera.setChecked(false);
        }

        if (checkPermissionsArray(PERMISSIONS_LOCATION)){
            switch_location.setChecked(true);

        }else {
            switch_location.setChecked(false);
        }


        tv_netSpeed=(TextView)findViewById(R.id.tv_netSpeed);


        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The speed label is whatever Connectivity.isConnectionFast returns for the active
        // network's type and subtype.
        NetworkInfo info = Connectivity.getNetworkInfo(this);

        tv_netSpeed.setText(Connectivity.isConnectionFast(info.getType(), info.getSubtype(),this));

    }

    /**
     * Returns true only for PERMISSION_GRANTED and logs the outcome under the "Post adapter" tag.
     */
    public boolean checkPermissions(String permission){

        Log.d("Post adapter", "checkPermissions: checking permission: " + permission);

        int permissionRequest = ActivityCompat.checkSelfPermission(UtilityActivity.this, permission);

        if (permissionRequest != PackageManager.PERMISSION_GRANTED) {

            Log.d("Post adapter", "checkPermissions: \n Permission was not granted for: " + permission);
            return false;

        }else {
            Log.d("Post adapter", "checkPermissions: \n Permission was granted for: " + permission);
            return true;
        }

    }



    /**
     * Stops at the first permission that is not granted; an empty array yields true.
     */
    public boolean checkPermissionsArray(String[] permissions){
        Log.d("Post adapter", "checkPermissionsArray: checking permissions array.");

        for (int i = 0; i< permissions.length; i++){
            String check = permissions[i];
            if(!checkPermissions(check)){
                return false;
            }
        }
        return true;
    }

    public void storagePermission(){

        // Check if we have read or write permission
        int writePermission = ActivityCompat.checkSelfPermission(UtilityActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ActivityCompat.checkSelfPermission(UtilityActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);

        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both are
        // granted: granted+granted = 0, granted+denied = -1, denied+denied = -2. When both are
        // already held there is nothing left to request, so the user is sent to the settings page
        // instead.
        if (writePermission + readPermission != PackageManager.PERMISSION_GRANTED) {
            // We do not have this permission. Let's ask the user
            ActivityCompat.requestPermissions(
                    UtilityActivity.this,
                    PERMISSIONS_STORAGE,
                    REQUEST_STORAGE
            );

        }else {

            openSettings();
        }

    }

    /**
     * Follows the same flow as storagePermission, for the single camera permission.
     */
    public void cameraPermission(){

        // Check if we have camera permission
        int cameraPermission = ActivityCompat.checkSelfPermission(UtilityActivity.this, Manifest.permission.CAMERA);

        if (cameraPermission  != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(
                    UtilityActivity.this,
                    PERMISSIONS_CAMERA,
                    REQUEST_CAMERA
            );

        }else {

            openSettings();
        }

    }


    public void locationPermission(){

        // Check if we have coarse or fine location permission
        int coarsePermission = ActivityCompat.checkSelfPermission(UtilityActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int finePermission = ActivityCompat.checkSelfPermission(UtilityActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);

        // Uses the same summing check as storage: coarse and fine must both be granted (0 + 0) to
        // skip the request.
        if (coarsePermission + finePermission != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(
                    UtilityActivity.this,
                    PERMISSIONS_LOCATION,
                    REQUEST_LOCATION
            );

        }else {

            openSettings();
        }

    }



    /**
     * Opens the system app-details page for the package name written here, where the user can
     * change grants by hand. onResume re-syncs the switches when the user comes back.
     */
    private void openSettings() {

        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.brireto.educationerp", null);
        intent.setData(uri);
        startActivityForResult(intent, 101);

    }

    @Override
    public void onClick(View v) {

        // A SwitchCompat toggles its checked state before the click listener runs, so isChecked
        // here is the state the user just chose.
        switch (v.getId()){

            case R.id.switch_storage:

                // Turning a switch on asks for the permissions, or opens settings if they are
                // already held. Turning it off only opens the settings page, and onResume sets the
                // switch back to the real state when the user returns.
                if (switch_storage.isChecked()){
                    storagePermission();
                }else {
                    openSettings();
                }

                break;

            case R.id.switch_camera:

                if (switch_camera.isChecked()){
                        cameraPermission();
                }else {
                    openSettings();
                }

                break;

            case R.id.switch_location:

                if (switch_location.isChecked()){
                    locationPermission();
                }else {
                    openSettings();
                }

                break;


            // Clears app data through MainApplication, closes this activity and those below it in
            // the task that share its affinity, then ends the process.
            case R.id.btn_brush:

                MainApplication.clearApplicationData(UtilityActivity.this);
                finishAffinity();
                System.exit(0);

                break;

            case R.id.btn_send:

                Toast.makeText(this, "In Process ", Toast.LENGTH_SHORT).show();
                break;


        }

    }


    /**
     * Returns only the user-visible release string, such as "7.1.2", which onCreate displays.
     */
    public String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;

        return release;
    }

    /**
     * The regex keeps the leading "major.minor" part. For example, "7.1.2" becomes "7.1", parses
     * to 7.1 and is labelled "Nougat v7.1, API Level: " plus SDK_INT. A release with no dot, such
     * as "9", is left unchanged, parses to 9.0, falls through every range and stays "Unsupported".
     */
    public static String currentVersion() {

        double release=Double.parseDouble(Build.VERSION.RELEASE.replaceAll("(\\d+[.]\\d+)(.*)","$1"));
        String codeName="Unsupported";
        if(release >= 4.1 && release < 4.4) codeName = "Jelly Bean";
        else if(release < 5) codeName = "Kit Kat";
        else if(release < 6) codeName = "Lollipop";
        else if(release < 7) codeName = "Marshmallow";
        else if(release < 8) codeName = "Nougat";
        else if(release < 9) codeName = "Oreo";
        return codeName+" v"+release+", API Level: "+Build.VERSION.SDK_INT;
    }


    /**
     * Storage and location each need both of their permissions granted for the switch to stay on.
     * An empty grantResults, as when the request is interrupted, leaves the switch untouched until
     * onResume re-reads it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_STORAGE) {

            if (grantResults.length > 0) {

                boolean WRITEPERMISSION = grantResults[0] ==PackageManager.PERMISSION_GRANTED;
                boolean READPERMISSION = grantResults[1] == PackageManager.PERMISSION_GRANTED;


                if (READPERMISSION && WRITEPERMISSION){
                    switch_storage.setChecked(true);
                }else {
                    switch_storage.setChecked(false);
                }

            }
        }else if(requestCode == REQUEST_CAMERA){

            if (grantResults.length > 0) {

                boolean CAMERAPERMISSION = grantResults[0] ==PackageManager.PERMISSION_GRANTED;


                if (CAMERAPERMISSION){
                    switch_camera.setChecked(true);
                }else {
                    switch_camera.setChecked(false);
                }

            }

        }else if (requestCode == REQUEST_LOCATION){

            if (grantResults.length > 0) {

                boolean COARSEPERMISSION = grantResults[0] ==PackageManager.PERMISSION_GRANTED;
                boolean FINEPERMISSION = grantResults[1] == PackageManager.PERMISSION_GRANTED;


                if (COARSEPERMISSION && FINEPERMISSION){
                    switch_location.setChecked(true);
                }else {
                    switch_location.setChecked(false);
                }

            }

        }
    }



    /**
     * Re-reads the grants each time the screen returns, for example from the settings page opened
     * by openSettings, because changes made there bring no callback to this activity.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (checkPermissionsArray(PERMISSIONS_STORAGE)){
            switch_storage.setChecked(true);

        }else {
            switch_storage.setChecked(false);
        }

        if (checkPermissionsArray(PERMISSIONS_CAMERA)){
            switch_camera.setChecked(true);

        }else {
            switch_camera.setChecked(false);
        }

        if (checkPermissionsArray(PERMISSIONS_LOCATION)){
            switch_location.setChecked(true);

        }else {
            switch_location.setChecked(false);
        }



    }

    /**
     * Shares a plain-text store link for this package through an ACTION_SEND intent, adding the
     * referral code when ownreferralcode is non-null.
     */
    public void shareDetail() {
        final String appPackageName = getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        if(ownreferralcode != null) {
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out the App at: https://play.google.com/store/apps/details?id=" + appPackageName + "\n Use Referral code "+ownreferralcode);
        }else {
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out the App at: https://play.google.com/store/apps/details?id=" + appPackageName);
        }
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }



    /**
     * Returns "POOR", "MODERATE", "GOOD", "EXCELLENT" or "UNKNOWN"; anything other than a
     * connected Wi-Fi or mobile network gives "UNKNOWN".
     */
    public String ConnectionQuality(){

        String speedAvg="UNKNOWN";

        NetworkInfo info = getInfo(this);

        if (info != null && info.isConnected()) {

            if (info.getType() == ConnectivityManager.TYPE_WIFI) {

                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                final int numberOfLevels = 5;
                // Buckets the RSSI into numberOfLevels levels. The chain below maps levels 2, 3, 4
                // and 5 to labels and any other level to "UNKNOWN".
                int level = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), numberOfLevels);

                if (level == 2){
                    speedAvg ="POOR";
                }else if (level == 3){
                    speedAvg ="MODERATE";
                }else if (level == 4){
                    speedAvg ="GOOD";
                }else if (level == 5){
                    speedAvg ="EXCELLENT";
                }else {
                    speedAvg ="UNKNOWN";
                }



            }else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {

                // getNetworkClass reduces the radio type, for example NETWORK_TYPE_LTE, to a
                // class. A class of 0, or any other value not matched below, falls through to
                // "UNKNOWN".
                int networkType = getNetworkType(UtilityActivity.this);
                int networkClass = getNetworkClass(networkType);

                // network class 1 = 2G, 2 = 3G, 3 = 4G
                if (networkClass == 1) {
                    speedAvg ="POOR";
                }else if (networkClass == 2) {
                    speedAvg ="GOOD";
                }else if (networkClass == 3) {
                    speedAvg ="EXCELLENT";
                }else{
                    speedAvg ="UNKNOWN";
                }



        } else {
                speedAvg ="UNKNOWN";
        }

        } else {
            speedAvg ="UNKNOWN";
        }


            return speedAvg;
    }

    /**
     * Returns the active network, or null when there is none; ConnectionQuality checks for null
     * before using it.
     */
    public  NetworkInfo getInfo(Context context) {

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo();

    }


    /**
     * Tries the hidden TelephonyManager.getNetworkClass first and returns its value unchanged. Any
     * exception from that attempt is swallowed, and the switch then gives 1 for 2G types, 2 for 3G
     * types, 3 for LTE and IWLAN, and 0 otherwise.
     */
    public  int getNetworkClass(int networkType)
    {
        try
        {
            return getNetworkClassReflect(networkType);
        }
        catch (Exception ignored)
        {}

        // Fallback when the hidden TelephonyManager method can't be called
        switch (networkType)
        {
            // For example, NETWORK_TYPE_EDGE returns 1, so ConnectionQuality reports POOR.
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GSM:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 1;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 3;
            default:
                return 0;
        }
    }


    /**
     * getDeclaredMethod finds the method even when it is not public, and setAccessible lifts the
     * access check. The null target works only because the method is invoked as a static one. If
     * the platform lacks the method, the NoSuchMethodException reaches the catch in
     * getNetworkClass.
     */
    private  int getNetworkClassReflect(int networkType)throws NoSuchMethodException,InvocationTargetException,IllegalAccessException {
        Method getNetworkClass = TelephonyManager.class.getDeclaredMethod("getNetworkClass", int.class);
        if (!getNetworkClass.isAccessible())
        {
            getNetworkClass.setAccessible(true);
        }
        return (int) getNetworkClass.invoke(null, networkType);

    }

    /**
     * Reads the current mobile data network type from the system TelephonyManager.
     */
    public static int getNetworkType(Context context)  {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
        return tm.getNetworkType();
    }
}
