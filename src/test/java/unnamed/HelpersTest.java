/*
 * Robolectric tests for this package's helpers: AppUtils' online and installed-package checks, the
 * preferences file AppUtils and PrefsManager share, NotificationHelper's channel and builder, and
 * DeviceTokenSender's round trip to a local TokenServer. All tests use Robolectric's application
 * context and its shadows. The token test swaps the static server URL and then polls while idling
 * the main looper, because Volley answers on other threads and posts callbacks back to the main
 * one.
 */
package unnamed;

import static android.net.ConnectivityManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.RemoteViews;

import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.TokenServer;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds a fake NetworkInfo whose detailed state and connected flag both follow connected;
     * subtype is 0 and availability is always true.
     */
    private static NetworkInfo network(int type, boolean connected) {
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
    }

    @Test
    public void isOnlineCountsOnlyWifiOrMobile() {
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        assertTrue(AppUtils.isOnline(app)); // mobile, Robolectric's default
        // Mobile now disconnected but connected wifi active, so a true result shows wifi alone is
        // enough.
        cm.setNetworkInfo(TYPE_MOBILE, network(TYPE_MOBILE, false));
        cm.setActiveNetworkInfo(network(TYPE_WIFI, true));
        assertTrue(AppUtils.isOnline(app));
        // Wifi disconnected too and only connected ethernet active: isOnline must be false, so not
        // every connected network counts.
        cm.setNetworkInfo(TYPE_WIFI, network(TYPE_WIFI, false));
        cm.setActiveNetworkInfo(network(TYPE_ETHERNET, true));
        assertFalse(AppUtils.isOnline(app));
        // No active network at all must read as offline rather than throw.
        cm.setActiveNetworkInfo(null);
        assertFalse(AppUtils.isOnline(app));
    }

    @Test
    public void isPackageInstalledFindsOnlyInstalledPackages() {
        // The app's own package always counts as installed under Robolectric.
        assertTrue(AppUtils.isPackageInstalled(app, app.getPackageName()));
        assertFalse(AppUtils.isPackageInstalled(app, "no.such.package"));
    }

    @Test
    public void settingsShareTheFileNamedByAppName() {
        // Opened directly by name so the asserts below prove AppUtils and PrefsManager write into
        // this same file.
        SharedPreferences file = app.getSharedPreferences("Bicycle Photo Editor", Context.MODE_PRIVATE);
        AppUtils.setBooleanPref(app, "shown", true);
        assertTrue(file.getBoolean("shown", false) && AppUtils.getBooleanPref(app, "shown"));
        // A missing boolean key gives false, and a null context gives false instead of throwing.
        assertFalse(AppUtils.getBooleanPref(app, "missing") || AppUtils.getBooleanPref(null, "shown"));
        PrefsManager.getInstance(app).putString("name", "value");
        assertEquals("value", file.getString("name", null));
        assertEquals("value", PrefsManager.getInstance(app).getString("name"));
        // PrefsManager returns an empty string, not null, for a missing key.
        assertEquals("", PrefsManager.getInstance(app).getString("missing"));
    }

    @Test
    public void notificationsAreBuiltOnTheAppChannel() {
        // The channel id is the package name plus ".ONE" and must exist once the helper is built.
        String channel = app.getPackageName() + ".ONE";
        NotificationHelper helper = new NotificationHelper(app);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel(channel));
        RemoteViews view = new RemoteViews(app.getPackageName(), android.R.layout.simple_list_item_1);
        // A second RemoteViews becomes the expanded view; passing null there leaves bigContentView
        // null, as asserted below.
        Notification big = helper.buildNotification(view, view, null, null).build();
        Notification small = helper.buildNotification(view, null, null, null).build();
        assertEquals(channel, small.getChannelId());
        assertEquals(channel, big.getChannelId());
        assertEquals(legendaryphotoeditor.bicyclephotoeditor.R.mipmap.download, small.getSmallIcon().getResId());
        assertNotNull(big.bigContentView);
        assertNull(small.bigContentView);
        // Distinct ids must give two active notifications in the shadow manager.
        manager.notify(1, big);
        manager.notify(2, small);
        assertEquals(2, shadowOf(manager).size());
    }

    /**
     * Polls up to 200 times at 50 ms (about 10 s), idling the main looper each round so Volley's
     * callbacks run; the final assert fails if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void deviceTokensReachTheServerAndTheLastIsKept() throws Exception {
        PrefsManager prefs = PrefsManager.getInstance(app);
        DeviceTokenSender sender = new DeviceTokenSender(app);
        // Port 0 lets the system choose a free port, which is read back into the static URL before
        // any send.
        HttpServer server = TokenServer.start(0);
        DeviceTokenSender.tokenServerUrl = "http://localhost:" + server.getAddress().getPort() + "/register";
        sender.sendDeviceToken("token-1");
        // Until the success listener stores the token, getString yields the empty default, so
        // equals never sees null while polling.
        waitFor(() -> prefs.getString(AppUtils.deviceIdKey).equals("token-1"));
        sender.sendDeviceToken("token-2");
        waitFor(() -> prefs.getString(AppUtils.deviceIdKey).equals("token-2"));
        // The second send began only after the first was stored, so the server must list both
        // tokens in send order.
        server.stop(0);
        assertEquals(List.of("token-1", "token-2"), TokenServer.tokens.get("APP_ID_PLACEHOLDER"));

        // With the server stopped the request fails, so the error listener logs under the
        // DeviceTokenSender tag and the stored token stays token-2.
        sender.sendDeviceToken("token-3");
        waitFor(() -> !ShadowLog.getLogsForTag("DeviceTokenSender").isEmpty());
        assertEquals("token-2", prefs.getString(AppUtils.deviceIdKey));
    }
}
