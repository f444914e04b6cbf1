/*
 * Declares a data-binding base for a top notification layout that holds four image views and the
 * notification view; a subclass supplies the views, found after inflation, through the
 * constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uitopnotification.TopNotification;

public abstract class TopNotificationIconsBinding extends ViewDataBinding {
  public final ImageView leftImageView;

  public final ImageView rightImageView;

  public final ImageView pulseView;

  public final ImageView fadeInView;

  public final TopNotification topNotification;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its observed-field tracking; the views
   * are stored as passed, without null checks.
   */
  protected TopNotificationIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImageView, ImageView rightImageView, ImageView pulseView, ImageView fadeInView,
      TopNotification topNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImageView = leftImageView;
    this.rightImageView = rightImageView;
    this.pulseView = pulseView;
    this.fadeInView = fadeInView;
    this.topNotification = topNotification;
  }
}
