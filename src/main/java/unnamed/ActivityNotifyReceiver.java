/*
 * Forwards each broadcast it receives to the screen it was built with, by calling that screen's
 * warnIfOffline method. A stored context of any other type is ignored. It acts only on the context
 * held from construction.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import legendaryphotoeditor.bicyclephotoeditor.activity.EnterActivity;
import legendaryphotoeditor.bicyclephotoeditor.activity.EnterMainActivity;
import legendaryphotoeditor.bicyclephotoeditor.activity.ExitActivity;
import legendaryphotoeditor.bicyclephotoeditor.activity.SaveShareActivity;
import legendaryphotoeditor.bicyclephotoeditor.activity.SplashScreen;

public class ActivityNotifyReceiver extends BroadcastReceiver {

    /**
     * Leaves activityContext null, so onReceive matches no type and does nothing.
     */
    public ActivityNotifyReceiver() {

    }

    Context activityContext;

    public ActivityNotifyReceiver(Context context) {
        activityContext = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The intent and the context passed in are not read, so any broadcast this receiver gets
        // triggers the check.
        if (activityContext instanceof SplashScreen) {
            ((SplashScreen) activityContext).warnIfOffline();
        }


        if (activityContext instanceof EnterActivity) {
            ((EnterActivity) activityContext).warnIfOffline();
        }

        if (activityContext instanceof EnterMainActivity) {
            ((EnterMainActivity) activityContext).warnIfOffline();
        }

        if (activityContext instanceof ExitActivity) {
            ((ExitActivity) activityContext).warnIfOffline();
        }

        if (activityContext instanceof SaveShareActivity) {
            ((SaveShareActivity) activityContext).warnIfOffline();
        }


    }
}
