/*
 * A Volley string request that carries one device token, plus a fixed app id, as form parameters;
 * DeviceTokenSender builds it as a POST and supplies the success and error listeners Volley calls
 * with the outcome.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DeviceTokenRequest extends StringRequest {
    final DeviceTokenSender sender;
    final String deviceToken;

    /**
     * Volley reads these params only for POST or PUT, url-encoding them into the request body.
     */
    @Override
    protected Map<String, String> getParams() {
        // Form parameters sent with the request: a fixed app id and the token given at
        // construction.
        Map<String, String> params = new HashMap<>();
        // TokenServer files each token under this app_id value, and HelpersTest reads the tokens
        // back with the same literal.
        params.put("app_id", "APP_ID_PLACEHOLDER");
        params.put("device_token", deviceToken);
        return params;
    }

    DeviceTokenRequest(DeviceTokenSender sender, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String deviceToken) {
        super(method, url, listener, errorListener);
        this.sender = sender;
        // Kept in a field so getParams() can read it when the request runs later.
        this.deviceToken = deviceToken;
    }
}
