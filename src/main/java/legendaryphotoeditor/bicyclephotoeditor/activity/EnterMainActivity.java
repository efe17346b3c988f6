/*
 * Keeps an ActivityNotifyReceiver, constructed with this activity, registered for
 * connectivity-change broadcasts between onCreate and onDestroy, and offers warnIfOffline, which
 * briefly toasts the no-internet message only when AppUtils.isOnline is false.
 */
package legendaryphotoeditor.bicyclephotoeditor.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.Toast;

import legendaryphotoeditor.bicyclephotoeditor.R;
import unnamed.ActivityNotifyReceiver;
import unnamed.AppUtils;

public class EnterMainActivity extends Activity {

    private final ActivityNotifyReceiver notifyReceiver = new ActivityNotifyReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(notifyReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        // Undoes the onCreate registration; Android throws IllegalArgumentException when
        // unregistering a receiver that is not registered.
        unregisterReceiver(notifyReceiver);
        super.onDestroy();
    }

    public void warnIfOffline() {
        if (!AppUtils.isOnline(this)) {
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }
}
