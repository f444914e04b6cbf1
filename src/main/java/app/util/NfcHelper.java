package app.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;

import events.NfcNoTagEvent;
import events.NfcTagEvent;

import app.sorting.NfcTechnologies;

import org.greenrobot.eventbus.EventBus;

/** Handle NFC tag IDs. */
public class NfcHelper {

  // For current activity
  private Activity activity;
  private NfcAdapter adapter;

  public NfcHelper(Activity activity) {
    this.activity = activity;
    // Null on devices without NFC; both dispatch helpers return early in that case.
    this.adapter = NfcAdapter.getDefaultAdapter(activity);
  }

  private static void disableForegroundDispatch(Activity activity, NfcAdapter adapter) {
    if (adapter == null) {
      return;
    }

    adapter.disableForegroundDispatch(activity);
  }

  private static void enableForegroundDispatch(Activity activity, NfcAdapter adapter) {
    if (activity == null || adapter == null) {
      return;
    }

    // Relaunches this same activity; SINGLE_TOP delivers the tag to onNewIntent instead of
    // creating another instance.
    final Intent intent = new Intent(activity.getApplicationContext(), activity.getClass());
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

    final PendingIntent pendingIntent =
            PendingIntent.getActivity(activity.getApplicationContext(), 0, intent,
                    Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
    // Mutable, so that the system can add the tag to it. Null filters and tech lists send every
    // discovered tag to this activity while in the foreground, as ACTION_TAG_DISCOVERED.
    adapter.enableForegroundDispatch(activity, pendingIntent, null, null);
  }

  private String tagIdHex(Tag tag) {
    return tag == null || tag.getId() == null ? null : ScreenTracker.bytesToHex(tag.getId());
  }

  private boolean hasNfcTech(Tag tag) {
    if (tag != null && tag.getTechList() != null) {
      for (String techName : tag.getTechList()) {
        if (NfcTechnologies.SUPPORTED_TECHS.contains(techName)) {
          return true;
        }
      }
    }
    return false;
  }

  // Accept only tag ids of 4 or 7 bytes
  private boolean isValidTagId(Tag tag) {
    if (tag == null) {
      return false;
    }

    if (tag.getId() == null) {
      return false;
    }

    return tag.getId().length == 4 || tag.getId().length == 7;
  }

  private void handleTagIntent(Intent intent) {
    Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

    // Checks run in order: supported tech, ID length, hex conversion; any failure posts
    // NfcNoTagEvent, so each tag intent posts exactly one event.
    if (!hasNfcTech(tag)) {
      EventBus.getDefault().post(new NfcNoTagEvent());
      return;
    }

    // Ignore some cards
    boolean validTagId = isValidTagId(tag);
    if (!validTagId) {
      EventBus.getDefault().post(new NfcNoTagEvent());
      return;
    }

    // Get tag data as string
    String tagIdHex = tagIdHex(tag);
    if (tagIdHex != null) {
      EventBus.getDefault().post(new NfcTagEvent(tagIdHex));
    } else {
      EventBus.getDefault().post(new NfcNoTagEvent());
    }
  }

  /** Call this from within every activity on NFC intent */
  public void onNewIntent(Intent intentIn) {
    // Handle tag intent
    if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intentIn.getAction())) {
      handleTagIntent(intentIn);
    }
  }

  public void onPause() {
    disableForegroundDispatch(activity, adapter);
  }

  /**
   * Pair with onPause: foreground dispatch may only be active while the activity is resumed.
   */
  public void onResume() {
    enableForegroundDispatch(activity, adapter);
  }
}
