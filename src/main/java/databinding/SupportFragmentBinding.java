/*
 * Binds the support screen to a FragmentSlideFrameLayout root, exposing three ButtonMenu entries
 * and a nested ContactNetworksBinding for the included networks layout. inflate builds the view
 * tree from support_fragment and passes it to bind. bind finds the three buttons in order, then
 * the networks root, which it hands to ContactNetworksBinding.bind. If any of the four is absent,
 * bind throws a NullPointerException holding the resource name of the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.ButtonMenu;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SupportFragmentBinding {
  private final FragmentSlideFrameLayout rootView;

  public final ButtonMenu faqHelpButton;

  public final ButtonMenu gettingStartedButton;

  public final ButtonMenu howItWorksButton;

  public final ContactNetworksBinding networks;

  private SupportFragmentBinding(FragmentSlideFrameLayout rootView, ButtonMenu faqHelpButton,
      ButtonMenu gettingStartedButton, ButtonMenu howItWorksButton, ContactNetworksBinding networks) {
    this.rootView = rootView;
    this.faqHelpButton = faqHelpButton;
    this.gettingStartedButton = gettingStartedButton;
    this.howItWorksButton = howItWorksButton;
    this.networks = networks;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static SupportFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root parent-appropriate layout
    // parameters. Attachment follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.support_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SupportFragmentBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Order matters for the message. With faq_help_button present but getting_started_button
    // missing, the exception names getting_started_button, and how_it_works_button and networks
    // are not searched.
    missingId: {
      id = R.id.faq_help_button;
      // The ButtonMenu cast throws ClassCastException if the view with this ID has another class.
      ButtonMenu faqHelpButton = (ButtonMenu) ViewBindings.findChildViewById(rootView, id);
      if (faqHelpButton == null) {
        break missingId;
      }

      id = R.id.getting_started_button;
      ButtonMenu gettingStartedButton = (ButtonMenu) ViewBindings.findChildViewById(rootView, id);
      if (gettingStartedButton == null) {
        break missingId;
      }

      id = R.id.how_it_works_button;
      ButtonMenu howItWorksButton = (ButtonMenu) ViewBindings.findChildViewById(rootView, id);
      if (howItWorksButton == null) {
        break missingId;
      }

      // networks is found as a plain View. Its children are resolved by ContactNetworksBinding.bind,
      // which is reached only after the null check, so it never receives null.
      id = R.id.networks;
      View networks = ViewBindings.findChildViewById(rootView, id);
      if (networks == null) {
        break missingId;
      }
      ContactNetworksBinding networksBinding = ContactNetworksBinding.bind(networks);

      return new SupportFragmentBinding((FragmentSlideFrameLayout) rootView, faqHelpButton,
          gettingStartedButton, howItWorksButton, networksBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
