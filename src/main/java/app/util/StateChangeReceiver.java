/*
 * Broadcast receiver that checks connectivity through ScreenTracker on each broadcast. It posts an
 * event only when the state differs from the last one seen: HideNotificationEvent when connected
 * and NetworkErrorEvent when not.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import events.HideNotificationEvent;
import events.NetworkErrorEvent;

import org.greenrobot.eventbus.EventBus;

/** Listens to state changes and posts an event when the state flips. */
public class StateChangeReceiver extends BroadcastReceiver {

  /**
   * The field is static, so the last state outlives each receiver instance. It starts as null, so
   * the first broadcast always posts an event.
   */
  private static Boolean lastNfcEnabled = null;

  @Override
  public void onReceive(Context context, Intent intent) {

    // NFC
    boolean nfcEnabled = ScreenTracker.isNetworkConnected();
    if (lastNfcEnabled == null || lastNfcEnabled != nfcEnabled) {
      lastNfcEnabled = nfcEnabled;

      if (nfcEnabled) {
        EventBus.getDefault().post(new HideNotificationEvent());
      } else {
        EventBus.getDefault().post(new NetworkErrorEvent());
      }
    }
  }
}
