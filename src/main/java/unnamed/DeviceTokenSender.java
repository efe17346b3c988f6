/*
 * Posts a device token through a Volley queue owned by the sender, and writes it into preferences
 * under AppUtils.deviceIdKey only from the success listener; an error is just logged, so the
 * previously stored token remains.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Registers the device token with the token server and keeps it once the server has taken it.
 */
public class DeviceTokenSender {

    /**
     * Static and mutable, read at each send, so changing it (as HelpersTest does) redirects later
     * requests only.
     */
    public static String tokenServerUrl = "http://localhost:8080/register";

    private final Context context;
    private final RequestQueue requestQueue;

    public DeviceTokenSender(Context context) {
        this.context = context;
        // One queue per sender; Volley runs requests on its own threads and delivers listener
        // callbacks on the main looper.
        requestQueue = Volley.newRequestQueue(context);
    }

    public void sendDeviceToken(String deviceToken) {
        // Each lambda captures its own deviceToken, so a response stores the token that request
        // carried, not a later one.
        requestQueue.add(new DeviceTokenRequest(this, Request.Method.POST, tokenServerUrl,
                response -> PrefsManager.getInstance(context).putString(AppUtils.deviceIdKey, deviceToken),
                error -> Log.e("DeviceTokenSender", "Device token not sent", error), deviceToken));
    }
}
