/*
 * Gives typed access to the account privacy screen. bind() resolves three required children of a
 * given root view, and inflate() creates that layout and passes its root to bind(). Callers add
 * the screen through getRoot() and reach the delete text and the two menu buttons through the
 * public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.ButtonMenu;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import androidx.viewbinding.ViewBindings;

public final class AccountPrivacyBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final TextView deleteAccountTextView;

  @NonNull
  public final ButtonMenu downloadDataButton;

  @NonNull
  public final ButtonMenu locationButton;

  private AccountPrivacyBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull TextView deleteAccountTextView, @NonNull ButtonMenu downloadDataButton,
      @NonNull ButtonMenu locationButton) {
    this.rootView = rootView;
    this.deleteAccountTextView = deleteAccountTextView;
    this.downloadDataButton = downloadDataButton;
    this.locationButton = locationButton;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPrivacyBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. When a lookup fails and control breaks out of the
    // labelled block, the code after it can then name the first missing view, for example the
    // download button when the delete text was found but it was not.
    int id;
    missingId: {
      id = R.id.delete_account_text_view;
      TextView deleteAccountTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTextView == null) {
        break missingId;
      }

      id = R.id.download_data_button;
      ButtonMenu downloadDataButton = (ButtonMenu)ViewBindings.findChildViewById(rootView, id);
      if (downloadDataButton == null) {
        break missingId;
      }

      id = R.id.location_button;
      ButtonMenu locationButton = (ButtonMenu)ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      // The root itself is cast to FragmentSlideFrameLayout, so a root of another type fails with
      // ClassCastException rather than the missing view message.
      return new AccountPrivacyBinding((FragmentSlideFrameLayout) rootView, deleteAccountTextView,
          downloadDataButton, locationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AccountPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not the parent; it
    // is added to the parent by hand only when requested.
    View root = inflater.inflate(R.layout.account_privacy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
