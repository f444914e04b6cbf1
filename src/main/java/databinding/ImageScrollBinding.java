/*
 * Abstract data-binding base for a scrolling help page with an image and a title. It exposes the
 * image, scroll and title views as fields. mViewModel is the protected slot for the
 * HelpPageDetails value that concrete subclasses receive through setViewModel.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import help.HelpPageDetails;

public abstract class ImageScrollBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  protected HelpPageDetails mViewModel;

  protected ImageScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, @NonNull ScrollView scrollView, @NonNull TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable HelpPageDetails viewModel);
}
