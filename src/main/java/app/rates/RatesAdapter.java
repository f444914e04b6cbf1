/*
 * Feeds a RecyclerView from a list of RateItem rows, using each row's RowType code as the view
 * type so that headers, label/value items and plan descriptions each get their own inflated
 * binding and holder. getItemViewType reports the code, onCreateViewHolder turns it back into a
 * RowType to pick the layout, and onBindViewHolder casts the holder by that same type before
 * filling its text views. setItems replaces the whole list and redraws every row.
 */
package app.rates;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import databinding.MembershipPlanDescriptionBinding;
import databinding.MembershipRatesListItemBinding;
import databinding.MembershipsRatesListHeaderBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView.Adapter for Rates data that displays it using three types of rows - header,
 * item, and plan description.
 *
 */
public class RatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 and nothing binds before setItems is called.
     */
    private List<RateItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the row type's numeric code, e.g. 2 for an ITEM row; RecyclerView passes this
        // value to onCreateViewHolder, which maps it back with fromCode.
        return items.get(position).getType().getCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the type from the holder, which is the type it was created for, so each cast below
        // matches the holder class that onCreateViewHolder built for that code.
        RateItem.RowType type = RateItem.RowType.fromCode(holder.getItemViewType());
        RateItem item = items.get(position);
        switch (type) {
            // Header rows show only the label.
            case HEADER:
                ((RatesAdapter.HeaderHolder) holder).bind(item.getLabel());
                break;
            case ITEM:
                ((RatesAdapter.ItemHolder) holder).bind(item.getLabel(), item.getValue());
                break;
            case PLAN_DESCRIPTION:
                ((RatesAdapter.PlanDescriptionHolder) holder).bind(item.getLabel(), item.getValue());
                break;
            // UNKNOWN rows bind nothing, matching onCreateViewHolder, which builds no holder for
            // them.
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A code with no matching RowType becomes UNKNOWN, falls to the default branch and leaves
        // holder null; only codes 1, 2 and 3 get a holder.
        RateItem.RowType type = RateItem.RowType.fromCode(viewType);
        switch (type) {
            case HEADER:
                MembershipsRatesListHeaderBinding header = MembershipsRatesListHeaderBinding
                        .inflate(inflater, parent, false);
                holder = new RatesAdapter.HeaderHolder(header);
                break;
            case ITEM:
                MembershipRatesListItemBinding item = MembershipRatesListItemBinding
                        .inflate(inflater, parent, false);
                holder = new RatesAdapter.ItemHolder(item);
                break;
            case PLAN_DESCRIPTION:
                MembershipPlanDescriptionBinding planDesc = MembershipPlanDescriptionBinding
                        .inflate(inflater, parent, false);
                holder = new RatesAdapter.PlanDescriptionHolder(planDesc);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to it appear only after another
     * notify call; notifyDataSetChanged rebinds every visible row.
     */
    public void setItems(List<RateItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * A view holder for header rows.
     * Each holder contains a binding instance.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {

        private MembershipsRatesListHeaderBinding binding;

        public HeaderHolder(MembershipsRatesListHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(String title) {
            binding.headerText.setText(title);
        }
    }

    /**
     * A view holder for item rows.
     * Each holder contains a binding instance.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        private MembershipRatesListItemBinding binding;

        public ItemHolder(MembershipRatesListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Fills the label and value text views of this row's own binding.
         */
        public void bind(String label, String value) {
            binding.labelTextView.setText(label);
            binding.valueTextView.setText(value);
        }
    }

    /**
     * A view holder for plan description rows.
     * Each holder contains a binding instance.
     */
    public class PlanDescriptionHolder extends RecyclerView.ViewHolder {

        private MembershipPlanDescriptionBinding binding;

        public PlanDescriptionHolder(MembershipPlanDescriptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Plan description rows pair label and value just as item rows do, but through a separate
         * layout binding.
         */
        public void bind(String label, String value) {
            binding.labelTextView.setText(label);
            binding.valueTextView.setText(value);
        }
    }

}
