/*
 * Abstract data-binding base exposing a layout's toolbar, its TopNotification and its root
 * LinearLayout, which subclasses fill from mapBindings. toolbar may be null because a subclass
 * passes null when no toolbar view was found.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uitopnotification.TopNotification;

import app.sheets.ToolbarBinding;

public abstract class TopNotificationLayoutBinding2 extends ViewDataBinding {
  @Nullable
  public final ToolbarBinding toolbar;

  @NonNull
  public final TopNotification topNotification;

  @NonNull
  public final LinearLayout contentLayout;

  protected TopNotificationLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      @Nullable FrameLayout contentFrameLayout, @Nullable ToolbarBinding toolbar,
      @NonNull TopNotification topNotification, @NonNull LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.topNotification = topNotification;
    this.contentLayout = contentLayout;
  }
}
