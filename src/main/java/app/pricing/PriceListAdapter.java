/*
 * RecyclerView adapter that lists prefill price options, showing each one's formatted amount, an
 * optional bonus and either a selected or a default style. setPrices replaces and sorts the list,
 * and when the given selection is in the list it stores it and reports its index to the view; a
 * row click does the same and then redraws every row. Prices are formatted with the stored
 * currency network, so setPrices is expected to run before rows bind. The selection is found with
 * equals in setPrices but styled by reference identity in bindSelectionState.
 */
package app.pricing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;

import databinding.AmountListItemBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.network4.Network;
import model.PrefillOption;
import app.sorting.LocationComparators;
import app.util.ScreenTracker;

public class PriceListAdapter extends RecyclerView.Adapter<PriceListAdapter.PriceViewHolder> {

    private PriceListView view;
    private PrefillOption selected;
    /**
     * Starts empty so getItemCount is 0 until setPrices runs.
     */
    private List<PrefillOption> prices = new ArrayList<>();
    private Network currency;
    private Context context;

    public PriceListAdapter(Context context, PriceListView view) {
        this.context = context;
        this.view = view;
    }

    private void bindPrice(AmountListItemBinding binding, double value) {
        String formattedValue = ScreenTracker.formatPrice(value, currency);
        binding.amountTextView.setText(formattedValue);
    }

    /**
     * Bonus label and value are hidden unless the bonus is positive; for example 0.0 leaves both
     * GONE, while 5.0 shows the formatted value next to its label.
     */
    private void bindFee(AmountListItemBinding binding, Double fee) {
        int visibility = View.GONE;
        if (fee > 0) {
            String formattedPrice = ScreenTracker.formatPrice(fee, currency);
            binding.bonusValueTextView.setText(formattedPrice);
            visibility = View.VISIBLE;
        }
        binding.bonusLabelTextView.setVisibility(visibility);
        binding.bonusValueTextView.setVisibility(visibility);
    }

    private void bindSelectionState(AmountListItemBinding binding, PrefillOption price) {
        // Identity comparison: an option that is equal but a different object is drawn as
        // unselected.
        if (price == selected) {
            binding.parentLayout.setBackgroundResource(R.color.sign_up_prefill_amount_list_item_selected_background);
            binding.amountTextView.setTextColor(context.getResources().getColor(R.color.sign_up_prefill_amount_list_item_selected_text));
            binding.bonusLabelTextView.setTextColor(context.getResources().getColor(R.color.sign_up_prefill_amount_list_item_selected_text));
            binding.bonusValueTextView.setTextColor(context.getResources().getColor(R.color.sign_up_prefill_amount_list_item_selected_text));
        } else {
            binding.parentLayout.setBackgroundResource(R.drawable.btn_white);
            binding.amountTextView.setTextColor(context.getResources().getColor(R.color.sign_up_prefill_amount_list_item_default_text));
            binding.bonusLabelTextView.setTextColor(context.getResources().getColor(R.color.sign_up_prefill_amount_list_item_default_text));
            binding.bonusValueTextView.setTextColor(context.getResources().getColor(R.color.sign_up_prefill_amount_list_item_default_text));

        }
    }

    public void setPrices(Network currency, List<PrefillOption> prices, PrefillOption selected) {
        this.currency = currency;
        // A null list becomes empty, and Collections.sort reorders the list object itself, so the
        // caller's list is sorted in place.
        this.prices = prices != null ? prices : new ArrayList<>();
        Collections.sort(this.prices, new LocationComparators.OptionScoreComparator());

        // A null or missing selection leaves the earlier selection field in place and does not
        // notify the view.
        if (selected == null) return;

        // The lookup runs after sorting, so the index matches the adapter position the view will
        // use.
        int index = this.prices.indexOf(selected);
        if (index == -1) return;

        this.selected = selected;
        this.view.onPriceSelected(index, this.selected);
    }

    @Override
    public void onBindViewHolder(PriceViewHolder holder, int position) {
        PrefillOption price = prices.get(position);
        bindPrice(holder.binding, price.getAmount());
        bindFee(holder.binding, price.getBonus());
        bindSelectionState(holder.binding, price);
    }

    @Override
    public PriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AmountListItemBinding binding = AmountListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PriceViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    /**
     * Inner class, so its clicks write straight into the adapter's selected field and list.
     */
    public class PriceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AmountListItemBinding binding;

        public PriceViewHolder(AmountListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(PriceViewHolder.this);
        }

        @Override
        public void onClick(View view) {
            // The position is NO_POSITION while the item is being removed or a layout is pending;
            // such clicks are ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            selected = prices.get(position);
            PriceListAdapter.this.view.onPriceSelected(position, selected);
            // Redraws every row so both the previously selected row and the new one change style.
            notifyDataSetChanged();
        }
    }
}
