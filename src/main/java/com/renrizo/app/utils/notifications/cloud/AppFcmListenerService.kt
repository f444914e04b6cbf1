/*
 * Receives Firebase Cloud Messaging pushes and turns some of them into local notifications. Each
 * message is classified by its data map. Messages that pass their field checks are forwarded to
 * the injected NotificationHelper, but only while the app is not in the foreground. Injection
 * happens in onCreate, so the helper is ready before any message is handled.
 */
package com.renrizo.app.utils.notifications.cloud

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.renrizo.app.app.App
import javax.inject.Inject
import app.notify.NotificationHelper

class AppFcmListenerService : FirebaseMessagingService() {

  @Inject
  lateinit var notificationHelper: NotificationHelper

  override fun onCreate() {
    App.getAppComponent().inject(this)
  }

  override fun onNewToken(token: String) {
    super.onNewToken(token)
  }

  override fun onMessageReceived(message: RemoteMessage) {
    when (message.toNotificationType()) {
      NotificationType.MESSAGE -> showMessageNotification(message.data["message"])
      NotificationType.RENTAL_UPDATE -> showRentalNotification(message)
      NotificationType.UNKNOWN -> {
        // ignore
      }
    }
  }

  /**
   * The type check comes first. A payload with type "rental_update" and a "message" key is a
   * rental update, not a plain message.
   */
  private fun RemoteMessage.toNotificationType(): NotificationType = when {
    data["type"] == "rental_update" -> NotificationType.RENTAL_UPDATE
    data.containsKey("message") -> NotificationType.MESSAGE

    else -> NotificationType.UNKNOWN
  }

  private fun showMessageNotification(message: String?) {
    // A MESSAGE payload whose "message" value is null is dropped.
    message ?: return
    if ((application as App).isAppInForeground()) return // Don't push if app is in foreground

    notificationHelper.notifyMessage(message)
  }

  private fun showRentalNotification(message: RemoteMessage) {
    // The text, the relationship type and a relationship id that parses as an integer must all be
    // present. The type must also equal "rental". For example, relationship_id "abc" becomes null,
    // and the push is silently dropped.
    val text = message.data["message"] ?: return
    val type = message.data["relationship_type"] ?: return
    val relationshipId = message.data["relationship_id"]?.toIntOrNull() ?: return
    if (type != "rental") return
    if ((application as App).isAppInForeground()) return // Don't push if app is in foreground

    notificationHelper.notifyTripUpdate(text, relationshipId)
  }

  private enum class NotificationType {
    UNKNOWN, MESSAGE, RENTAL_UPDATE
  }
}
