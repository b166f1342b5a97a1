/*
 * Answers connectivity questions through Android's ConnectivityManager and TelephonyManager
 * services, and formats speed and size figures for display. getNetworkType builds on
 * isNetworkConnected and isWifiConnected to turn the current connection into a small integer code.
 * readStreamToString drains an HttpResponse into a String. No state is kept, so each call queries
 * the system services afresh.
 */
package com.pelrora.sercurity.internet.netcut.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.pelrora.sercurity.internet.netcut.BoosterApplication;
import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.network.http.HttpResponse;

import java.io.ByteArrayOutputStream;

public class NetUtils {
    /**
     * Returns true as soon as any network the manager reports is connected. It returns false when
     * the service or its list is null, or when nothing is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.isConnected()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifiNetworkInfo = null;
        // Any exception here, including the one a null manager raises, is swallowed and leaves the
        // info null, so the method returns false instead of throwing.
        try {
            wifiNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        } catch (Exception e) {
        }

        return wifiNetworkInfo != null && wifiNetworkInfo.isConnected();
    }

    public static int getNetworkType(Context context) {
        int networkType;

        // Order matters: having no connection at all returns 99 before Wi-Fi is checked, and Wi-Fi
        // returns 0 before the cellular type is read.
        if (!isNetworkConnected(context))
            networkType = 99; // no network
        else if (isWifiConnected(context))
            networkType = 0; // wifi
        else {
            // Stays 1 when the telephony service is missing or reports a type that no case below
            // lists.
            networkType = 1; // other

            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                switch (telephonyManager.getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        networkType = 2; // 2G
                        break;

                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        networkType = 3; // 3G
                        break;

                    case TelephonyManager.NETWORK_TYPE_LTE:
                        networkType = 4; // 4G
                        break;
                }
            }
        }
        return networkType;
    }

    public static String formatSpeed(float speed_in_kb) {
        String speedStr = "";
        // Below 1024 the value is shown in KB, e.g. 512.5 becomes "512.50" plus the KB label. From
        // 1024 up to 1048576 it is divided by 1024, e.g. 2048 becomes "2.00" plus the MB label.
        // 1048576 and above match neither branch and return the empty string. The decimal
        // separator follows the default locale.
        if (speed_in_kb < 1024) {
            speedStr = String.format("%.2f", speed_in_kb) + BoosterApplication.getAppContext().getString(R.string.wifi_speed_kb);
        } else if (speed_in_kb < 1048576) {
            speedStr = String.format("%.2f", speed_in_kb / 1024) + BoosterApplication.getAppContext().getString(R.string.wifi_speed_mb);
        }
        return speedStr;
    }


    public static String formatFileSize(float size_in_kb) {
        // Picks precision by magnitude and adds no unit: 5.5 gives "5.50", 50 gives "50.0", 500
        // gives "500", 5000 is divided by 1024 to give "4.88", and 50000 gives "48.8". In the last
        // branch 204800 is cast to int before integer division by 1024, giving "200".
        return size_in_kb < 10 ? String.format("%.2f", size_in_kb) :
            size_in_kb < 100 ? String.format("%.1f", size_in_kb) :
                    size_in_kb < 1000 ? "" + (int) size_in_kb :
                            size_in_kb < 10240 ? String.format("%.2f", size_in_kb / 1024) :
                                    size_in_kb < 102400 ? String.format("%.1f", size_in_kb / 1024) :
                                            "" + (int) size_in_kb / 1024;
    }

    public static String readStreamToString(HttpResponse resp) {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream(2048);
            byte[] buf = new byte[1024];
            int readed_len = 0;
            // Reads until read returns a negative count; zero-length reads write nothing.
            while ((readed_len = resp.read(buf)) >= 0) {
                if (readed_len > 0) {
                    baos.write(buf, 0, readed_len);
                }
            }
            // Bytes are decoded with the platform default charset. Any exception prints its trace
            // and makes the method return null; the buffer is closed in the finally block either
            // way.
            return new String(baos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtils.close(baos);
        }
        return null;
    }
}
