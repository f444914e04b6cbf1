/*
 * Abstract data binding base for an attachment list item with two image views. Subclasses store
 * the bound attachment in item and the click command in selection through the abstract setters.
 * The static inflate methods create the item layout through the data binding library, and the
 * three-argument form uses the default binding component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;
import rx.serialized.ClickCommand;
import attachment.HelpAttachment;

public abstract class HelpAttachmentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  protected HelpAttachment item;

  protected ClickCommand<HelpAttachment> selection;

  protected HelpAttachmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  public abstract void setItem(@Nullable HelpAttachment item);

  public abstract void setSelection(@Nullable ClickCommand<HelpAttachment> selection);

  @NonNull
  public static HelpAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this item layout and returns the binding made for it, attaching it
    // to the parent only when attachToParent is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.help_page_attachment_list_item, parent, attachToParent, component);
  }
}
