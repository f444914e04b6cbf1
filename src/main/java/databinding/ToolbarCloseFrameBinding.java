/*
 * Declares a data binding for a FrameLayout that holds an included close toolbar and a content
 * FrameLayout. A subclass passes in the mapped views and the toolbar's own binding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.sheets.ToolbarCloseBinding;

public abstract class ToolbarCloseFrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ToolbarCloseBinding toolbar;

  protected ToolbarCloseFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, FrameLayout mboundView0, ToolbarCloseBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
  }
}
