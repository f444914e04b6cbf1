/*
 * Posts the app's notifications on two channels, one for messages and one for trip updates, and
 * records each trip update in the shared RentalStateHolder. The constructor gets the notification
 * manager and registers both channels before any notify call can run. notifyMessage and
 * notifyTripUpdate each build their notification through buildNotification, whose tap action opens
 * SplashActivity through createSplashIntent and createPendingIntent. Each kind uses one fixed id,
 * so a new post replaces the earlier one of its kind, and cancelNotifications removes both.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.renrizo.app.R;
import com.renrizo.app.ui.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

/**
 * Extends ContextWrapper so it can pass itself as the Context to the notification builder, the
 * intents and getString.
 */
public final class NotificationHelper extends ContextWrapper {
    private final RentalStateHolder dataManager;
    private final NotificationManagerCompat notificationManager;

    public NotificationHelper(Context context, RentalStateHolder rentalStateHolder) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rentalStateHolder, "dataManager");
        this.dataManager = rentalStateHolder;
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        Intrinsics.checkNotNullExpressionValue(manager, "from(this)");
        this.notificationManager = manager;
        // Runs only after notificationManager is assigned, because createChannels uses that field.
        createChannels();
    }

    private final void createChannels() {
        // Channels exist only from API 26, so on older versions nothing is registered and the
        // builder ignores the channel id it is given.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel("sobiMessages", getString(R.string.messages), 3);
            notificationChannel.setLightColor(-16711936);
            notificationChannel.setLockscreenVisibility(1);
            NotificationChannel notificationChannel2 = new NotificationChannel("sobiTripUpdates", getString(R.string.trip_updates), 3);
            notificationChannel2.setLightColor(-16711936);
            notificationChannel2.setLockscreenVisibility(1);
            this.notificationManager.createNotificationChannels(CollectionsKt.listOf(notificationChannel, notificationChannel2));
        }
    }

    private final Notification buildNotification(String message, String channelId) {
        // The message is both the collapsed text and the BigTextStyle text, so a long message is
        // shown in full when expanded, and auto-cancel removes the notification once it is tapped.
        Notification notification = new NotificationCompat.Builder(this, channelId).setContentTitle(getResources().getString(R.string.app_name)).setContentText(message).setSmallIcon(R.drawable.ic_notification).setAutoCancel(true).setSound(RingtoneManager.getDefaultUri(2)).setStyle(new NotificationCompat.BigTextStyle().bigText(message)).setContentIntent(createPendingIntent(createSplashIntent())).build();
        Intrinsics.checkNotNullExpressionValue(notification, "Builder(this, channelId)\n                    .setContentTitle(resources.getString(R.string.app_name))\n                    .setContentText(message)\n                    .setSmallIcon(R.drawable.ic_notification)\n                    .setAutoCancel(true)\n                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))\n                    .setStyle(NotificationCompat.BigTextStyle().bigText(message))\n                    .setContentIntent(splashIntent().pendingIntentActivity())\n                    .build()");
        return notification;
    }

    private final PendingIntent createPendingIntent(Intent intent) {
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // that is refreshed with the latest intent, and FLAG_IMMUTABLE is added only from API 23,
        // where it exists.
        return PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= 23
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private final Intent createSplashIntent() {
        // Each call builds a new intent with no extras, so tapping any notification opens the same
        // screen.
        Intent intent = new Intent(this, SplashActivity.class).addFlags(872415232);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(this, SplashActivity::class.java)\n            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)");
        return intent;
    }

    public final void cancelNotifications() {
        // These ids must match the ones used in notifyMessage and notifyTripUpdate, or their
        // notifications stay visible.
        this.notificationManager.cancel(918255);
        this.notificationManager.cancel(918256);
    }

    public final void notifyMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Messages for which StringsKt.r returns true are dropped, and nothing is shown.
        if (!StringsKt.isBlank(message)) {
            // The fixed id 918255 means a later message replaces the one already shown.
            this.notificationManager.notify(918255, buildNotification(message, "sobiMessages"));
        }
    }

    public final void notifyTripUpdate(String message, int rentalId) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (!StringsKt.isBlank(message)) {
            // The rental id is posted before the notification appears, so the holder already names
            // that rental when it shows; a blank message skips both steps and leaves the holder
            // unchanged.
            this.dataManager.postRentalUpdate(rentalId);
            this.notificationManager.notify(918256, buildNotification(message, "sobiTripUpdates"));
        }
    }
}
