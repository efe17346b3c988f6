/*
 * Checks that each of the five screens, once set up, shows the no-internet toast when a
 * connectivity broadcast arrives with no active network and none once the network returns, and
 * that a receiver built without an activity shows nothing. changeNetwork clears earlier toasts,
 * swaps the active network, broadcasts and idles the main looper so receivers run before each
 * assert.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.List;

import legendaryphotoeditor.bicyclephotoeditor.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

    private void changeNetwork(NetworkInfo active) {
        ShadowToast.reset();
        shadowOf(cm).setActiveNetworkInfo(active);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screensStartingWithSplashScreenWarnWhenOffline() {
        // Robolectric's default connected network, restored after each offline step.
        NetworkInfo network = cm.getActiveNetworkInfo();
        for (Class<? extends Activity> screen : List.of(SplashScreen.class, EnterActivity.class, EnterMainActivity.class,
                ExitActivity.class, SaveShareActivity.class)) {
            var controller = Robolectric.buildActivity(screen).setup();
            changeNetwork(null);
            assertEquals(screen.getName(), "No Internet Connection", ShadowToast.getTextOfLatestToast());
            changeNetwork(network);
            // Toasts were reset in changeNetwork, so null means reconnecting produced no new
            // toast.
            assertNull(ShadowToast.getLatestToast());
            // Destroying unregisters this screen's receiver, so the next screen's broadcasts reach
            // only its own.
            controller.destroy();
        }

        changeNetwork(null);
        // Called directly while offline; it must not toast, since it holds no activity.
        new ActivityNotifyReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertNull(ShadowToast.getLatestToast());
    }
}
