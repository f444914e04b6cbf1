/*
 * Binds the default how-it-works details page: a LinearLayout root with content and title texts, a
 * divider frame and a nested IllustrationBinding for the included illustration layout. inflate
 * creates the page and passes it to bind. bind resolves content, divider, illustration and title
 * in that order and throws a NullPointerException naming the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

public final class SupportHowItWorksDetailsBinding {
  private final LinearLayout rootView;

  public final TextView contentText;

  public final FrameLayout dividerFrame;

  public final IllustrationBinding illustration;

  public final TextView titleText;

  private SupportHowItWorksDetailsBinding(LinearLayout rootView, TextView contentText,
      FrameLayout dividerFrame, IllustrationBinding illustration, TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.dividerFrame = dividerFrame;
    this.illustration = illustration;
    this.titleText = titleText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SupportHowItWorksDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here. addView attaches the page when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.support_how_it_works_details_default_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SupportHowItWorksDetailsBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.content_text_view;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.divider_frame_layout;
      FrameLayout dividerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dividerFrame == null) {
        break missingId;
      }

      id = R.id.illustration;
      View illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }
      // IllustrationBinding.bind runs before title_text_view is looked up, so whatever it raises
      // comes ahead of a missing title.
      IllustrationBinding illustrationBinding = IllustrationBinding.bind(illustration);

      id = R.id.title_text_view;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SupportHowItWorksDetailsBinding((LinearLayout) rootView, contentText, dividerFrame,
          illustrationBinding, titleText);
    }
    // getResourceName returns the full package:type/entry name, so the message shows the ID's name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
