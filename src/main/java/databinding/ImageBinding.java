/*
 * Wraps a view that must itself be an ImageView and exposes it as rootView; there is no inflate
 * and no child lookup.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class ImageBinding {
  @NonNull
  public final ImageView rootView;

  private ImageBinding(@NonNull ImageView rootView, @NonNull ImageView root) {
    this.rootView = root;
  }

  @NonNull
  public static ImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails with ClassCastException when the given view is not an ImageView.
    ImageView root = (ImageView) rootView;

    return new ImageBinding((ImageView) rootView, root);
  }
}
