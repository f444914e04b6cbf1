package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uitopnotification.TopNotification;

/**
 * Base for a data-bound layout with four icon views and a top notification. _localFieldCount is
 * passed on unchanged to ViewDataBinding.
 */
public abstract class TopNotificationIconsBinding extends ViewDataBinding {
  public final ImageView iconFirst;

  public final ImageView iconFourth;

  public final ImageView iconSecond;

  public final ImageView iconThird;

  public final TopNotification topNotification;

  protected TopNotificationIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconFirst, ImageView iconFourth, ImageView iconSecond, ImageView iconThird,
      TopNotification topNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFirst = iconFirst;
    this.iconFourth = iconFourth;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.topNotification = topNotification;
  }
}
