/*
 * Abstract data-binding base for a layout, exposing its icon and container views as final fields.
 * The constructor passes the binding arguments on to ViewDataBinding; of the four views it
 * receives, only icon and container are stored.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBinding extends ViewDataBinding {
  public final ImageView icon;

  public final FrameLayout container;

  protected LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, FrameLayout container, TextView tvTitle, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
  }
}
