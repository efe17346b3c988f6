/*
 * Holds app-wide static state and helpers. Any class can read or replace the public static fields.
 * There is a network check, an installed-package check, and boolean flags kept in a private
 * preferences file named after the app's name resource. PrefsManager keeps its strings in that
 * same file, so both use one store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import legendaryphotoeditor.bicyclephotoeditor.R;

public class AppUtils {

    public static String appTitle = "Bicycle Photo Editor";
    public static String deviceIdKey = "DEVICE_ID";

    public static String deviceLabel;
    public static Bitmap logoBitmap;

    public static ArrayList<ListItem> pendingItems = new ArrayList<>();
    public static ArrayList<ListItem> loadedItems = new ArrayList<>();

    public static String cachedAppName;

    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Requires an active network that is connected or connecting, and then also a Wi-Fi or
        // mobile network in that state, so an active connection of any other type yields false.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi
                    != null && wifi.isConnectedOrConnecting());
        } else {
            return false;
        }
    }

    public static String playStoreUrl =
            "https://play.google.com/store/apps/details?id=legendaryphotoeditor.bicyclephotoeditor";

    public static boolean isPackageInstalled(Context context, String fullPackage) {
        try {
            // Flags 0 asks for no extra data, because only the lookup's success matters.
            // NameNotFoundException means the package is absent.
            context.getPackageManager().getApplicationInfo(fullPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    public static boolean getBooleanPref(Context context, String key) {
        // A null context or a key never written both give false.
        if (context != null) {
            return context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
                    .getBoolean(key, false);
        } else {
            return false;
        }

    }


    public static void setBooleanPref(Context context, String key, boolean value) {
        SharedPreferences sf = context.getSharedPreferences(context.getString(R.string.app_name),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sf.edit();
        ed.putBoolean(key, value);
        // commit writes synchronously before returning, and its boolean result is dropped. Unlike
        // getBooleanPref, a null context throws here.
        ed.commit();
    }


}
