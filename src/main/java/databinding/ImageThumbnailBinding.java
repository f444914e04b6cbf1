/*
 * Binds one help-attachment thumbnail: a FrameLayout root with two ImageViews, one showing the
 * attachment's bitmap with rounded corners and the other forwarding clicks to the selection
 * command. setItem and setSelection store values in inherited fields, set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates only the views
 * they cover. Clicks read item and selection when they happen, so they act on the values current
 * at that moment.
 */
package databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;

import attachment.HelpAttachment;
import adapters.BindingAdapters;
import app.click.PositionClickListener;
import rx.serialized.ClickCommand;

public class ImageThumbnailBinding extends HelpAttachmentItemBinding implements PositionClickListener.PositionClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0 marks item, bit 1 selection and bit 2 a full rebind; invalidateAll at the end of the
   * constructor replaces this start value with 4.
   */
  private long mDirtyFlags = -1L;

  private final FrameLayout frameLayout;

  private final View.OnClickListener positionClickListener;

  public ImageThumbnailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers the root and the two tagged image views into a three-slot array that the
    // private constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ImageThumbnailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1]);
    this.frameLayout = (FrameLayout) bindings[0];
    // Clearing the tags mapBindings used to locate these views leaves the tags free for other use.
    this.frameLayout.setTag(null);
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    setRootTag(root);
    // listeners
    this.positionClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the flags under the lock means a setter that runs during this pass marks
    // the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    HelpAttachment item = this.item;
    Bitmap itemBitmap = null;
    // bit 0: item changed, bit 2: full rebind
    long itemDirtyFlags = dirtyFlags & 5L;

    // Example: after setItem the flags are 1, and 1 & 5 = 1, so the bitmap is reread. After only
    // setSelection they are 2, and 2 & 5 = 0, so no view changes, because selection is read only
    // on click.
    if (itemDirtyFlags != 0L && item != null) {
      itemBitmap = item.getBitmap();
    }
    if ((dirtyFlags & 4L) != 0L) {
      this.firstImage.setOnClickListener(this.positionClickListener);
    }

    // With a null item the bitmap stays null and is still passed to setRoundedBitmap.
    if (itemDirtyFlags != 0L) {
      ImageView imageView = this.secondImage;
      BindingAdapters.setRoundedBitmap(imageView, itemBitmap,
          imageView.getResources().getDimension(R.dimen.default_thumbnail_corner_radius));
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onPositionClick(int position, View view) {
    HelpAttachment item = this.item;
    ClickCommand<HelpAttachment> selection = this.selection;

    if (selection != null) {
      selection.execute(item);
    }
  }

  @Override
  public void setItem(@Nullable HelpAttachment item) {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setSelection(@Nullable ClickCommand<HelpAttachment> selection) {
    this.selection = selection;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
}
