/*
 * Binds the sign-up success screen. bind() finds six required children of the root, wrapping the
 * account and network includes in their own bindings, and inflate() creates the screen and binds
 * its root. The continue button, the email confirmation layout and the two nested bindings are
 * exposed, with the root available from getRoot().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import androidx.viewbinding.ViewBindings;

public final class SignUpSuccessBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final AccountPinBinding accountView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final LinearLayout emailConfirmationLayout;

  @NonNull
  public final SupportNetworkItemBinding networkView;

  /**
   * Both text views are required by bind() and passed here, yet only the root, the button, the
   * layout and the two nested bindings are kept.
   */
  private SignUpSuccessBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull AccountPinBinding accountView, @NonNull Button continueButton,
      @NonNull LinearLayout emailConfirmationLayout, @NonNull TextView emailConfirmationTextView,
      @NonNull TextView enterLabelTextView, @NonNull SupportNetworkItemBinding networkView) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.continueButton = continueButton;
    this.emailConfirmationLayout = emailConfirmationLayout;
    this.networkView = networkView;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpSuccessBinding bind(@NonNull View rootView) {
    // Records the id of each lookup in turn so that the message after the labelled block names the
    // first missing view, from the account include through to the network include.
    int id;
    missingId: {
      id = R.id.account;
      View accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }
      // Binding the include right after it is found means a missing view inside it throws from
      // AccountPinBinding before the remaining views are looked up.
      AccountPinBinding binding_accountView = AccountPinBinding.bind(accountView);

      id = R.id.continue_button;
      Button continueButton = (Button)ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.email_confirmation_linear_layout;
      LinearLayout emailConfirmationLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (emailConfirmationLayout == null) {
        break missingId;
      }

      id = R.id.email_confirmation_text_view;
      TextView emailConfirmationTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (emailConfirmationTextView == null) {
        break missingId;
      }

      id = R.id.enter_label_text_view;
      TextView enterLabelTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (enterLabelTextView == null) {
        break missingId;
      }

      id = R.id.network;
      View networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }
      SupportNetworkItemBinding binding_networkView = SupportNetworkItemBinding.bind(networkView);

      return new SignUpSuccessBinding((FragmentSlideFrameLayout) rootView, binding_accountView,
          continueButton, emailConfirmationLayout, emailConfirmationTextView, enterLabelTextView,
          binding_networkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SignUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the screen root, not the parent, is bound; it is added to the
    // parent afterwards only on request.
    View root = inflater.inflate(R.layout.sign_up_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
