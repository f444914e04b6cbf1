package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Binding for an illustration whose root is the image view itself, so bind does no lookup. It has
 * no inflate method and is only built by bind on an existing view.
 */
public final class IllustrationBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private IllustrationBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  /**
   * The view must be an ImageView, or the cast throws ClassCastException.
   */
  @NonNull
  public static IllustrationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    ImageView imageView = (ImageView) rootView;
    return new IllustrationBinding(imageView, imageView);
  }
}
