/*
 * Abstract data-binding base for the hold-extension panel. It exposes the action button and the
 * header and message texts, and keeps the RideRental view model that concrete subclasses set
 * through setViewModel. It also offers inflate helpers for R.layout.ride_extend_hold_view. Both
 * overloads end in inflateInternal, which returns the concrete binding the data-binding library
 * maps that layout to.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;

import ride.RideRental;

public abstract class RideExtendHoldViewBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView messageText;

  protected RideRental mViewModel;

  protected RideExtendHoldViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView headerTextView, TextView headerText, TextView messageTextView,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.headerText = headerText;
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable RideRental viewModel);

  /**
   * Returns the value a subclass last stored in mViewModel, or null until one is set.
   */
  @Nullable
  public RideRental getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RideExtendHoldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default binding component, which the four-argument overload passes
    // through to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static RideExtendHoldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RideExtendHoldViewBinding>inflateInternal(inflater, R.layout.ride_extend_hold_view, root, attachToRoot, bindingComponent);
  }
}
