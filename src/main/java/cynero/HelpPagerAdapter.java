/*
 * Supplies one help page per CyneRoPage constant, in declaration order: position i binds
 * values()[i] into an inflated page item binding held by a PageViewHolder. Each constant carries
 * title, description and icon resource ids and is set as the binding's item.
 */
package cynero;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;

import databinding.CyneRoPageItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HelpPagerAdapter extends RecyclerView.Adapter<HelpPagerAdapter.PageViewHolder> {

    @Override
    public int getItemCount() {
        // values() returns a new array on each call; with the two constants the count is 2.
        return CyneRoPage.values().length;
    }

    @Override
    public void onBindViewHolder(HelpPagerAdapter.PageViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Position 0 binds ON_HOLD and position 1 binds FINISH; a position outside 0..1 throws
        // ArrayIndexOutOfBoundsException.
        holder.bind(CyneRoPage.values()[position]);
    }

    @Override
    public HelpPagerAdapter.PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToParent is false because the RecyclerView attaches the item view itself.
        CyneRoPageItemBinding inflated = CyneRoPageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n                            LayoutInflater.from(parent.context), parent, false)");
        CyneRoPageItemBinding binding = inflated;
        return new HelpPagerAdapter.PageViewHolder(binding);
    }

    public static enum CyneRoPage {
        ON_HOLD(R.string.putting_bike_on_hold, R.string.ride_help_hold_bike_text, 2131231154),
        FINISH(R.string.finishing_ride, R.string.ride_help_finish_ride_text, 2131231153);

        private final int titleRes;
        private final int descriptionRes;
        private final int iconRes;

        CyneRoPage(int titleRes, int descriptionRes, int iconRes) {
            this.titleRes = titleRes;
            this.descriptionRes = descriptionRes;
            this.iconRes = iconRes;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final int getDescriptionRes() {
            return this.descriptionRes;
        }

        public final int getTitleRes() {
            return this.titleRes;
        }
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public final class PageViewHolder extends RecyclerView.ViewHolder {
        private final CyneRoPageItemBinding binding;

        public PageViewHolder(CyneRoPageItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(HelpPagerAdapter.this, "this$0");
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
        }

        public final void bind(HelpPagerAdapter.CyneRoPage page) {
            Intrinsics.checkParameterIsNotNull(page, "page");
            this.binding.setItem(page);
            // Applies the new item right away instead of on the next frame, so a reused holder
            // does not show the previous page's text.
            this.binding.executePendingBindings();
        }
    }

}
