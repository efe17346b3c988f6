package unnamed;

import java.util.HashMap;
import java.util.Map;

class DeviceTokenSender$3 extends oe {
    final DeviceTokenSender this$0;
    final String val$deviceToken;

    @Override
    protected Map<String, String> i() {
        // Form parameters sent with the request: a fixed app id and the token given at
        // construction.
        Map<String, String> hashmap = new HashMap<>();
        hashmap.put("app_id", "APP_ID_PLACEHOLDER");
        hashmap.put("device_token", val$deviceToken);
        return hashmap;
    }

    DeviceTokenSender$3(DeviceTokenSender sender, int method, String url, nk$$ listener, nk.__ errorListener, String deviceToken) {
        super(method, url, listener, errorListener);
        this$0 = sender;
        // Kept in a field so i() can read it when the request runs later.
        val$deviceToken = deviceToken;
    }
}
