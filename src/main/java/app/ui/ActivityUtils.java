/*
 * Static Android helpers for keyboard handling, focus, dp-to-pixel conversion, status-bar height
 * lookup, background tinting, text visibility and animated navigation. Most public methods return
 * early on a null activity, context, view or intent instead of throwing; dpToPx has no such check.
 * Fragment transitions are skipped entirely when the system animation scales are off or power-save
 * mode is on.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentTransaction;

public class ActivityUtils {

  /**
   * Returns false if either the animator duration scale or the transition animation scale is 0 in
   * global settings; a missing setting reads as 1, which counts as enabled.
   */
  private static boolean areAnimationsEnabled(Context context) {

    float durationScale = Settings.Global.getFloat(context.getContentResolver(),
        Settings.Global.ANIMATOR_DURATION_SCALE, 1);

    float transitionScale = Settings.Global.getFloat(context.getContentResolver(),
        Settings.Global.TRANSITION_ANIMATION_SCALE, 1);

    return !(durationScale == 0 || transitionScale == 0);
  }

  /**
   * Scales dp by densityDpi / 160 and truncates: 10dp at 480 dpi gives 30px, while at 420 dpi 10 ×
   * 2.625 = 26.25 becomes 26.
   */
  public static int dpToPx(Float dp, Context context) {
    return (int) (dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
  }

  public static void focusEditText(Activity activity, EditText editText) {
    if (activity == null || editText == null) {
      return;
    }
    // The cursor goes to the end of the existing text so typing appends, and focus is requested
    // before showKeyboard because that method acts on the currently focused view.
    editText.setSelection(editText.getText().length());
    editText.requestFocus();
    showKeyboard(activity);
  }

  private static int getDimenByName(Context c, String name) {
    if (c == null) {
      return 0;
    }
    // Looks the name up among the framework's own dimensions. An unknown name yields id 0, and the
    // method then returns 0, as it does for a null context.
    int id = c.getResources().getIdentifier(name, "dimen", "android");
    if (id > 0) {
      return c.getResources().getDimensionPixelSize(id);
    }
    return 0;
  }

  public static int getStatusBarHeight(Context c) {
    return getDimenByName(c, "status_bar_height");
  }

  public static void hideKeyboard(Activity activity) {
    if (activity == null) {
      return;
    }
    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(
        Context.INPUT_METHOD_SERVICE);
    View view = activity.getCurrentFocus();
    // With no focused view there is no window token to hide from, so nothing happens.
    if (view != null) {
      inputManager.hideSoftInputFromWindow(view.getWindowToken(),
          InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  private static boolean isPowerSaveMode(Context context) {
    // isPowerSaveMode exists from API 21, so older devices are treated as not saving power.
    if (Build.VERSION.SDK_INT >= 21) {
      PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
      if (powerManager != null) {
        return powerManager.isPowerSaveMode();
      }
    }
    return false;
  }

  public static void setFragmentAnimation(Context context, final FragmentTransaction fragmentTransaction,
      final int animationType) {
    if (context == null || fragmentTransaction == null) {
      return;
    }
    if (!areAnimationsEnabled(context) || isPowerSaveMode(context)) {
      return;
    }
    // Type 1 sets all four FillManager animations. Type 2 sets only the secondary enter and
    // pop-exit ones, passing 0 (no animation) for exit and pop-enter. Any other type leaves the
    // transaction unchanged.
    switch (animationType) {
      case 1:
        fragmentTransaction.setCustomAnimations(FillManager.enterAnim, FillManager.exitAnim, FillManager.popEnterAnim,
            FillManager.popExitAnim);
        break;
      case 2:
        fragmentTransaction.setCustomAnimations(FillManager.secondaryEnterAnim, 0, 0, FillManager.secondaryPopExitAnim);
    }
  }

  /**
   * Tints the background of a view according to the passed color.
   *
   * @param view  View whose background is to be tinted.
   * @param color Color resource used to tint background.
   */
  public static void tintBackground(final View view, final int color) {
    if (view == null) return;
    // Wrapping and mutating keeps the tint on this view's drawable instead of on other drawables
    // sharing the same state.
    final Drawable background = androidx.core.graphics.drawable.DrawableCompat.wrap(view.getBackground());
    androidx.core.graphics.drawable.DrawableCompat.setTint(background.mutate(),
        view.getResources().getColor(color));
    view.setBackground(background);
  }

  public static void setNavigationBarColor(Activity activity, int color) {
    if (activity == null) return;
    if (Build.VERSION.SDK_INT >= 21) {
      activity.getWindow().setNavigationBarColor(activity.getResources().getColor(color));
    }
  }

  public static void setTextOrHide(TextView view, String text) {
    if (view == null || text == null) {
      return;
    }
    int visibility = View.VISIBLE;
    // Empty text hides the view with GONE and leaves its old text in place. Text longer than 100
    // characters may use up to 20 lines, shorter text only 1. A null text changes nothing.
    if (text.length() == 0) {
      visibility = View.GONE;
    } else {
      view.setMaxLines(text.length() > 100 ? 20 : 1);
      view.setText(text);
    }
    view.setVisibility(visibility);
  }

  public static void showKeyboard(Activity activity) {
    if (activity != null) {
      InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(
          Context.INPUT_METHOD_SERVICE);
      View view = activity.getCurrentFocus();
      if (view != null) {
        inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
      }
    }
  }

  public static void startActivityForResultWithAnimation(final Activity context, final Intent intent, final int enterAnim,
                                                         final int exitAnim, int requestCode) {
    if (context == null || intent == null) {
      return;
    }
    // The options bundle carries the enter and exit animation resources applied to this
    // transition.
    context.startActivityForResult(intent, requestCode, ActivityOptionsCompat.makeCustomAnimation(context, enterAnim, exitAnim).toBundle());
  }

  public static void startActivityWithAnimation(final Activity context, final Intent intent, final int enterAnim,
                                                final int exitAnim) {
    if (context == null || intent == null) {
      return;
    }
    context.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, enterAnim, exitAnim).toBundle());
  }
}
