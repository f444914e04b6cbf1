package app.navigation.notification;

import android.app.Notification;
import android.content.Context;

import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;

/**
 * Provides the notification shown during navigation and keeps it updated.
 */
public interface NavigationNotificationProvider {

  void createChannel(Context context);

  /**
   * Posting again under the same notification id replaces the shown notification instead of adding
   * a second one.
   */
  int getNotificationId();

  Notification buildNotification();

  void updateNotification(RouteProgress progress);
}
