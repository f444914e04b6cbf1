/*
 * Shows a list of HelpListItem rows in a RecyclerView and turns row selections into a stream.
 * submitItems swaps in a new list and redraws every row, and onBindViewHolder binds the item at
 * each position and hands the adapter to the row binding as its ItemSelectionListener.
 * onItemSelected pushes the chosen item into the itemClicks PublishSubject, which callers observe
 * through getItemClicks. Only subscribers present at the moment of a selection receive it, because
 * a PublishSubject does not replay earlier items.
 */
package app.help.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import databinding.HelpListItemBinding;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HelpListAdapter extends RecyclerView.Adapter<HelpListAdapter.ViewHolder> implements ItemSelectionListener {
    /**
     * Starts as an empty list, so getItemCount returns 0 until the first submitItems call.
     */
    private List<? extends HelpListItem> listItems;
    /**
     * Made once in the constructor and never replaced, so all observers share the same subject for
     * the adapter's lifetime.
     */
    private final PublishSubject<HelpListItem> itemClicks;

    public HelpListAdapter() {
        this.listItems = CollectionsKt.emptyList();

        PublishSubject<HelpListItem> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create()");
        this.itemClicks = subject;
    }

    @Override
    public int getItemCount() {
        return this.listItems.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        HelpListItem item = this.listItems.get(position);
        holder.bind(item);
        // Set on every bind because a recycled holder can come from any position; the adapter is
        // the one listener for all rows.
        holder.getBinding().setListener(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        HelpListItemBinding helpListItemBinding = HelpListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(helpListItemBinding, "inflate(LayoutInflater.from(parent.context), parent, false)");
        return new ViewHolder(helpListItemBinding);
    }

    public final void submitItems(List<? extends HelpListItem> list) {
        Intrinsics.checkNotNullParameter(list, "listItems");
        // Keeps the caller's list reference, and notifyDataSetChanged then makes RecyclerView
        // rebind every visible row.
        this.listItems = list;
        this.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(HelpListItem helpListItem) {
        Intrinsics.checkNotNullParameter(helpListItem, "listItem");
        this.itemClicks.onNext(helpListItem);
    }

    public final PublishSubject<HelpListItem> getItemClicks() {
        return this.itemClicks;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final HelpListItemBinding binding;

        public ViewHolder(HelpListItemBinding helpListItemBinding) {
            super(helpListItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(helpListItemBinding, "binding");
            this.binding = helpListItemBinding;
        }

        public final void bind(HelpListItem helpListItem) {
            Intrinsics.checkNotNullParameter(helpListItem, "listItem");
            this.binding.setItem(helpListItem);
            // Selected state lets the text scroll as a marquee.
            this.binding.helpText.setSelected(true);
            // Applies setItem at once, so a rebound recycled row shows its new item in this layout
            // pass rather than a later frame.
            this.binding.executePendingBindings();
        }

        public final HelpListItemBinding getBinding() {
            return this.binding;
        }
    }
}
