/*
 * Field injection for the cloud messaging listener service: it stores the given helper in the
 * service's notificationHelper field without any check.
 */
package notifications;

import app.notify.NotificationHelper;
import com.renrizo.app.utils.notifications.cloud.AppFcmListenerService;

public final class FcmServiceInjector {
    public static void injectService(AppFcmListenerService service,
                                   NotificationHelper notificationHelper) {
        service.notificationHelper = notificationHelper;
    }
}
