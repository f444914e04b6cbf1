/*
 * Gives typed access to the login form's email and password rows, plus the nested forgot-link
 * binding. Each row has an icon, an edit text, a clear icon and a parent layout. Only bind is
 * offered, so the caller supplies a view tree that is already inflated. bind checks nine child ids
 * in order and builds the binding only when all of them resolve. getRoot returns the FrameLayout
 * root.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renrizo.app.R;
import androidx.viewbinding.ViewBindings;

public final class LoginFormBinding {
  private final FrameLayout rootView;

  public final ImageView emailClearImageView;

  public final EditText emailEditText;

  public final ImageView emailImageView;

  public final LinearLayout emailParentLinearLayout;

  public final ForgotTextViewBinding forgotLink;

  public final ImageView passwordClearImageView;

  public final EditText passwordEditText;

  public final ImageView passwordImageView;

  public final LinearLayout passwordParentLinearLayout;

  private LoginFormBinding(FrameLayout rootView,
      ImageView emailClearImageView, EditText emailEditText,
      ImageView emailImageView, LinearLayout emailParentLinearLayout,
      ForgotTextViewBinding forgotLink, FrameLayout root,
      ImageView passwordClearImageView, EditText passwordEditText,
      ImageView passwordImageView, LinearLayout passwordParentLinearLayout) {
    this.rootView = rootView;
    this.emailClearImageView = emailClearImageView;
    this.emailEditText = emailEditText;
    this.emailImageView = emailImageView;
    this.emailParentLinearLayout = emailParentLinearLayout;
    this.forgotLink = forgotLink;
    this.passwordClearImageView = passwordClearImageView;
    this.passwordEditText = passwordEditText;
    this.passwordImageView = passwordImageView;
    this.passwordParentLinearLayout = passwordParentLinearLayout;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the form's FrameLayout root, and the lookups below find its child views by
   * id.
   */
  public static LoginFormBinding bind(View rootView) {
    int id;
    missingId: {
      // When several views are missing, the exception names the first one in this order, starting
      // with the email clear icon.
      id = R.id.email_clear_image_view;
      ImageView emailClearImageView = ViewBindings.findChildViewById(rootView, id);
      if (emailClearImageView == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_image_view;
      ImageView emailImageView = ViewBindings.findChildViewById(rootView, id);
      if (emailImageView == null) {
        break missingId;
      }

      id = R.id.email_parent_linear_layout;
      LinearLayout emailParentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailParentLinearLayout == null) {
        break missingId;
      }

      // The forgot link is an included layout. It is found as a plain View by id, then
      // ForgotTextViewBinding.bind wraps it in its own binding, which is exposed as forgotLink.
      id = R.id.forgot;
      View forgot = ViewBindings.findChildViewById(rootView, id);
      if (forgot == null) {
        break missingId;
      }
      ForgotTextViewBinding forgotLink = ForgotTextViewBinding.bind(forgot);

      // This cast sits in the middle of the sequence, so a root that is not a FrameLayout throws
      // ClassCastException before the password views are checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.password_clear_image_view;
      ImageView passwordClearImageView = ViewBindings.findChildViewById(rootView, id);
      if (passwordClearImageView == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_image_view;
      ImageView passwordImageView = ViewBindings.findChildViewById(rootView, id);
      if (passwordImageView == null) {
        break missingId;
      }

      id = R.id.password_parent_linear_layout;
      LinearLayout passwordParentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordParentLinearLayout == null) {
        break missingId;
      }

      return new LoginFormBinding((FrameLayout) rootView, emailClearImageView, emailEditText,
          emailImageView, emailParentLinearLayout, forgotLink, root, passwordClearImageView,
          passwordEditText, passwordImageView, passwordParentLinearLayout);
    }
    // id holds the lookup that failed. For an absent forgot link this is R.id.forgot, the id in
    // this outer layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
