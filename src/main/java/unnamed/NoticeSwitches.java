/*
 * Registers the notification channel the app's notices are posted on, at default importance, with
 * the app's name as the label users see.
 */
package unnamed;

import android.app.Application;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

/** Sets up the notification channel that the app's notices are posted on. */
public final class NoticeSwitches {

    /**
     * Code that posts a notice must use this same id, since the channel is looked up by it.
     */
    public static final String CHANNEL_ID = "app_notice";

    public static void initialize(Application application) {
        // Creating a channel whose id already exists keeps that channel and only updates its name,
        // so this can run on every start.
        NotificationManagerCompat.from(application).createNotificationChannel(
                new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                        .setName(application.getString(com.calvevan.major.R.string.app_name))
                        .build());
    }
}
