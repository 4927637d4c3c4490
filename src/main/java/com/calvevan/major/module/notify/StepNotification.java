/*
 * Posts a single ongoing notification titled with the app name, on the channel NoticeSwitches
 * names. Because the id is fixed, calling it again replaces the notification rather than adding
 * another.
 */
package com.calvevan.major.module.notify;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.calvevan.major.R;

import unnamed.NoticeSwitches;

/** The app's resident notification: its name, opening the app when tapped. */
public final class StepNotification {

    /**
     * Updating or cancelling this notification needs the same id.
     */
    public static final int NOTIFICATION_ID = 1001;

    public static void showNotification(Application app) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, NoticeSwitches.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(app.getString(R.string.app_name))
                .setOngoing(true);
        // Without a launch intent the notification is still posted, but tapping it does nothing.
        if (launch != null) {
            // Android 12 and later require an explicit mutability flag on PendingIntents.
            builder.setContentIntent(PendingIntent.getActivity(app, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        NotificationManagerCompat.from(app).notify(NOTIFICATION_ID, builder.build());
    }
}
