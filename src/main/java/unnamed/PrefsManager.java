/*
 * Gives one shared object for reading and writing string preferences in a private file named after
 * the app's name resource.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import legendaryphotoeditor.bicyclephotoeditor.R;

public class PrefsManager {

    private static PrefsManager instance;
    private static Context appContext;
    public static String prefsName;

    public static PrefsManager getInstance(Context con) {

        // Overwritten on every call even though the instance is made once, so reads and writes use
        // the context from the latest getInstance call.
        appContext = con;

        prefsName = con.getString(R.string.app_name);

        if (instance == null) {
            instance = new PrefsManager();
        }
        return instance;
    }

    public String getString(String key) {
        if (appContext != null) {
            // A missing key or null context gives an empty string.
            return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
        } else {
            return "";
        }

    }


    public void putString(String key, String value) {
        SharedPreferences sf = appContext.getSharedPreferences(prefsName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sf.edit();
        ed.putString(key, value);
        ed.commit();
    }


}
