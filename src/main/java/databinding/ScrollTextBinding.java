/*
 * Binds a help page to an image, a scrolling container and an HTML text view: the image shows the
 * page's first image and the text shows the page's content. setViewModel stores the page and marks
 * it dirty. executeBindings then reads the page once, uses extra bits in a local copy of the flags
 * to choose its branches, and passes the results to loadImage and setHtmlText. Nothing is
 * observed, so only setViewModel and invalidateAll cause a new pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import help.HelpPageDetails;
import app.ui.ViewBindingsKt;

import java.util.List;

public class ScrollTextBinding extends ImageScrollBinding  {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * A null map means all three views are found through their binding tags rather than through
     * plain ids.
     */
    private static final SparseIntArray VIEW_ID_MAP = null;

    private long dirtyFlags = -1;

    public ScrollTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
    }

    private ScrollTextBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // A local field count of 0 registers no observable, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (ImageView) views[2]
                , (ScrollView) views[0]
                , (TextView) views[1]
        );
        imageView.setTag(null);
        scrollView.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind and 0x1 a new view model; executeBindings acts on either
            // one.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HelpPageDetails viewModel = this.mViewModel;
        List<String> viewModelImages = null;
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelImagesSize0 = false;
        String viewModelImagesSize0ViewModelImagesGet0 = null;
        String viewModelJavaLangObjectNullViewModelArticle = null;

        // Bits 0x4 and 0x8 record whether the page is null, and 0x10 and 0x20 whether it has no
        // image or at least one. They are set only on the local copy, so they never reach the
        // field or hasPendingBindings.
        long dirtyFlagsViewModel = dirtyFlags & 0x3L;
        if (dirtyFlagsViewModel != 0) {
            if (viewModel != null) {
                // read viewModel.getImages()
                viewModelImages = viewModel.getImages();
            }
            viewModelJavaLangObjectNull = viewModel != null;
            if (dirtyFlagsViewModel != 0) {
                if (viewModelJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read viewModel.getImages().size() > 0
            viewModelImagesSize0 = (viewModelImages != null ? viewModelImages.size() : 0) > 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelImagesSize0) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        // read viewModel.getImages().get(0)
        String viewModelImagesGet0 = (dirtyFlags & 0x20L) != 0 && viewModelImages != null ? viewModelImages.get(0) : null;
        // read viewModel.getArticle()
        String viewModelArticle = (dirtyFlags & 0x8L) != 0 && viewModel != null ? viewModel.getContent() : null;

        long dirtyFlagsViewModelImagesSize0 = dirtyFlags & 0x3L;
        if (dirtyFlagsViewModelImagesSize0 != 0) {
            // For example, a page with images a.png and b.png sends a.png to the image. A null
            // page, or a page with no images, sends the empty string instead, and a null page also
            // gets empty text.
            viewModelImagesSize0ViewModelImagesGet0 = viewModelImagesSize0 ? viewModelImagesGet0 : "";
            viewModelJavaLangObjectNullViewModelArticle = viewModelJavaLangObjectNull ? viewModelArticle : "";
        }

        if (dirtyFlagsViewModelImagesSize0 != 0) {
            ViewBindingsKt.loadImage(imageView, viewModelImagesSize0ViewModelImagesGet0);
            ViewBindingsKt.setHtmlText(titleText, viewModelJavaLangObjectNullViewModelArticle);
        }
    }

    @Override
    public void setViewModel(@Nullable HelpPageDetails dataPage) {
        this.mViewModel = dataPage;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        // requestRebind schedules executeBindings instead of running it immediately, so several
        // setter calls in a row can be handled by a single pass.
        super.requestRebind();
    }
}
