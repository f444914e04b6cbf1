/*
 * Abstract data-binding base for a layout that pairs a ToolbarBackBinding content area with a
 * TopNotification view. Subclasses supply the views through the protected constructor, and the
 * base stores the two it exposes.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.sheets.ToolbarBackBinding;

import com.renrizo.app.uitopnotification.TopNotification;

public abstract class TopNotificationBinding2 extends ViewDataBinding {
  @NonNull
  public final ToolbarBackBinding contentBinding;

  @NonNull
  public final TopNotification topNotification;

  protected TopNotificationBinding2(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentHost, ToolbarBackBinding contentBinding, TopNotification topNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBinding = contentBinding;
    this.topNotification = topNotification;
  }

}
