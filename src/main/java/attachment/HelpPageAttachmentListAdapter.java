package attachment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import databinding.HelpAttachmentItemBinding;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import rx.serialized.ClickCommand;

/**
 * The photos attached to an issue report, as thumbnails. A tap on a row's first image sends its
 * attachment through attachmentSelected. getPenalty is true while another photo may be added.
 */
public final class HelpPageAttachmentListAdapter extends RecyclerView.Adapter<HelpPageAttachmentListAdapter.ViewHolder> {
    /**
     * The most photos one report takes.
     */
    public static final int MAX_ATTACHMENTS = 3;

    private final List<HelpAttachment> items = new ArrayList<>();
    private final ClickCommand<HelpAttachment> attachmentSelected = ClickCommand.create();
    private final ObservableBoolean penalty = new ObservableBoolean(true);

    /**
     * Shows a copy of attachments, so later changes to the caller's list need another call.
     */
    public final void setItems(List<HelpAttachment> attachments) {
        this.items.clear();
        this.items.addAll(attachments);
        this.penalty.set(this.items.size() < MAX_ATTACHMENTS);
        notifyDataSetChanged();
    }

    public final Observable<HelpAttachment> attachmentSelected() {
        return this.attachmentSelected;
    }

    public final ObservableBoolean getPenalty() {
        return this.penalty;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HelpAttachmentItemBinding binding = HelpAttachmentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(this.items.get(position), this.attachmentSelected);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final HelpAttachmentItemBinding binding;

        public ViewHolder(HelpAttachmentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(HelpAttachment attachment, ClickCommand<HelpAttachment> selection) {
            this.binding.setItem(attachment);
            this.binding.setSelection(selection);
            this.binding.executePendingBindings();
        }
    }
}
