/*
 * Two static helpers with no shared state. getNetworkInfo asks the ConnectivityManager for the
 * active network. isConnectionFast turns a connection type and subtype into one of five words. For
 * Wi-Fi it ignores the subtype and reads the current signal strength. For mobile it sorts the
 * subtype by radio generation.
 */
package com.brireto.educationerp.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * Network information for the utility screen: the active network and a word for its speed.
 */
public class Connectivity {

    /**
     * Returns null when no network is currently active, so a caller must check before reading the
     * type or subtype from the result.
     */
    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * POOR, MODERATE, GOOD, EXCELLENT or UNKNOWN: Wi-Fi by signal level (5 levels), mobile by the
     * radio generation of its subtype (2G poor, 3G good, 4G excellent).
     */
    public static String isConnectionFast(int type, int subType, Context context) {
        if (type == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // The RSSI is bucketed into 5 levels, 0 to 4; for example, level 2 returns "MODERATE"
            // and level 4 falls to the default branch, "EXCELLENT".
            int level = WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 5);
            // calculateSignalLevel gives 0 (weakest) to 4 (strongest).
            switch (level) {
                case 0:
                case 1:
                    return "POOR";
                case 2:
                    return "MODERATE";
                case 3:
                    return "GOOD";
                default:
                    return "EXCELLENT";
            }
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            // The subtype is consulted only for TYPE_MOBILE; a Wi-Fi caller may pass any subType
            // value.
            switch (subType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "POOR";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return "GOOD";
                // LTE is the only subtype that returns "EXCELLENT"; HSPA+ and eHRPD count as
                // "GOOD" with the other 3G types.
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "EXCELLENT";
                // Any subtype not listed, such as NETWORK_TYPE_UNKNOWN or NETWORK_TYPE_NR, is
                // reported as "UNKNOWN".
                default:
                    return "UNKNOWN";
            }
        }
        // Connection types other than Wi-Fi and mobile, such as Ethernet or Bluetooth, end here.
        return "UNKNOWN";
    }
}
