/*
 * Wraps a context to create one notification channel and to build notifications for it. The
 * constructor registers the channel at once, so any builder returned later already has a channel
 * to post to. buildNotification fills in the icon, ticker, sound, tap action and custom layout,
 * then returns the builder unbuilt. The notification manager is fetched once and cached.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.net.Uri;
import android.widget.RemoteViews;

import legendaryphotoeditor.bicyclephotoeditor.R;

public class NotificationHelper extends ContextWrapper {

    private NotificationManager notificationManager;
    public  NotificationHelper(Context base) {

        super(base);

        // Runs on every construction. Registering a channel id that already exists does not create
        // a duplicate.
        createChannel();
    }

    public void createChannel() {

        // This id must match the one passed to Notification.Builder below. Both
        // NotificationChannel and that Builder constructor need API level 26 or higher.
        NotificationChannel notificationChannel = new NotificationChannel("legendaryphotoeditor.bicyclephotoeditor.ONE", "Channel One", NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.setShowBadge(true);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        getNotificationManager().createNotificationChannel(notificationChannel);
    }

    private NotificationManager getNotificationManager() {
        // createChannel is the first caller, during construction.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }


    /**
     * With a null bigContentView, only the collapsed custom layout is set. Auto-cancel removes the
     * notification when it is tapped.
     */
    public Notification.Builder buildNotification(RemoteViews contentView,RemoteViews bigContentView,PendingIntent pendingIntent,Uri sound) {

        Notification.Builder builder = null;

       // The two branches differ only in whether an expanded custom layout is attached.
       if(bigContentView!=null){
           builder =   new Notification.Builder(getApplicationContext(), "legendaryphotoeditor.bicyclephotoeditor.ONE")
                   .setSmallIcon(R.mipmap.download)
                   .setTicker(this.getString(R.string.app_name))
                   .setSound(sound)
                   .setContentIntent(pendingIntent)
                   .setAutoCancel(true)
                   .setContent(contentView)
                   .setCustomBigContentView(bigContentView);
       }else {
           builder =   new Notification.Builder(getApplicationContext(), "legendaryphotoeditor.bicyclephotoeditor.ONE")
                   .setSmallIcon(R.mipmap.download)
                   .setTicker(this.getString(R.string.app_name))
                   .setSound(sound)
                   .setContentIntent(pendingIntent)
                   .setAutoCancel(true)
                   .setContent(contentView);

       }
        return builder;

    }
}
