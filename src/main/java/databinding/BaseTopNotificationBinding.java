/*
 * Base class for top-notification screen bindings: it fixes the three view fields that a subclass
 * fills from its mapped views, and passes the binding component, root and local observed-field
 * count straight to ViewDataBinding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.sheets.ToolbarBackBinding;
import com.renrizo.app.uitopnotification.TopNotification;

public abstract class BaseTopNotificationBinding extends ViewDataBinding {
  public final FrameLayout contentFrameLayout;

  public final ToolbarBackBinding toolbarBack;

  public final TopNotification topNotification;

  protected BaseTopNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrameLayout, ToolbarBackBinding toolbarBack,
      TopNotification topNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrameLayout = contentFrameLayout;
    this.toolbarBack = toolbarBack;
    this.topNotification = topNotification;
  }
}
