/*
 * Inflates or wraps the account download data layout and exposes its info text, notification text
 * and request button as typed fields. inflate builds the view tree, attaches it only on request
 * and passes it to bind. bind resolves each required child in a fixed order, then either builds
 * the holder or throws naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class AccountDownloadDataBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView notificationInfoTextView;

  @NonNull
  public final AppCompatButton requestDataButton;

  private AccountDownloadDataBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull TextView infoTextView, @NonNull TextView notificationInfoTextView,
      @NonNull AppCompatButton requestDataButton) {
    this.rootView = rootView;
    this.infoTextView = infoTextView;
    this.notificationInfoTextView = notificationInfoTextView;
    this.requestDataButton = requestDataButton;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDownloadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root layout params
    // that fit that parent. Attaching is left to the addView call below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.account_download_data_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDownloadDataBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it naming the first absent
    // view, which the message below reports. findChildViewById searches only below rootView, never
    // rootView itself.
    missingId: {
      id = R.id.info_text_view;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.notification_info_text_view;
      TextView notificationInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationInfoTextView == null) {
        break missingId;
      }

      id = R.id.request_data_button;
      AppCompatButton requestDataButton = ViewBindings.findChildViewById(rootView, id);
      if (requestDataButton == null) {
        break missingId;
      }

      return new AccountDownloadDataBinding((FragmentSlideFrameLayout) rootView, infoTextView,
          notificationInfoTextView, requestDataButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
