/*
 * Shows a list of FeeItem label and value pairs, and each row sets one label text and one value
 * text from its item. The list starts empty, so the adapter reports no rows until setItems
 * supplies one.
 */
package app.pricing.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import databinding.SignUpPlanDetailsItemBinding;

import plans.FeeItem;

import java.util.ArrayList;
import java.util.List;

public class FeeItemAdapter extends RecyclerView.Adapter<FeeItemAdapter.ViewHolder> {

    private List<FeeItem> items = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        SignUpPlanDetailsItemBinding binding =
                SignUpPlanDetailsItemBinding.inflate(layoutInflater, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<FeeItem> items) {
        // Only replaces the reference. PricingAdapter calls this before attaching the adapter, so
        // the first layout already reads the new list.
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FeeItem item = items.get(position);
        holder.bind(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private SignUpPlanDetailsItemBinding binding;

        public ViewHolder(SignUpPlanDetailsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(FeeItem item) {
            // Each bind overwrites both texts, so a recycled row keeps nothing from its previous
            // item.
            binding.labelTextView.setText(item.getLabel());
            binding.valueTextView.setText(item.getValue());
        }
    }

}
