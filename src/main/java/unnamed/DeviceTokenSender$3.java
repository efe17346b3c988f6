package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DeviceTokenSender$3 extends StringRequest {
    final DeviceTokenSender this$0;
    final String val$deviceToken;

    @Override
    protected Map<String, String> getParams() {
        // Form parameters sent with the request: a fixed app id and the token given at
        // construction.
        Map<String, String> hashmap = new HashMap<>();
        hashmap.put("app_id", "APP_ID_PLACEHOLDER");
        hashmap.put("device_token", val$deviceToken);
        return hashmap;
    }

    DeviceTokenSender$3(DeviceTokenSender sender, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String deviceToken) {
        super(method, url, listener, errorListener);
        this$0 = sender;
        // Kept in a field so getParams() can read it when the request runs later.
        val$deviceToken = deviceToken;
    }
}
