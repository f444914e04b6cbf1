/*
 * Builds the trip detail list as a fixed sequence of rows and binds each row type to its own
 * holder. setSummaryItems must run first to create the rows; updateDetails, setFeedbackEnabled and
 * updateTripStatus then change those items in place and refresh the list. Each item's getType
 * value selects both the holder that is created and the cast used when binding, so an item class
 * and its type number must stay paired. Taps on the status row and on the toggle switch are
 * forwarded to the TripView listener.
 */
package trip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MessageRowBinding;
import app.ui.binding.TitleTextBinding;
import app.ui.binding.ToggleRowBinding;
import app.ui.binding.ValueRowBinding;

import app.route.Route;

import res.StringRes;

import status.StatusFormatter;

import recycler.IntegerItem;
import recycler.ListItem;
import recycler.StatusItem;
import recycler.StringItem;
import recycler.ToggleItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class TripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Row models in display order; only setSummaryItems adds entries, and none are removed.
     */
    private List<ListItem> items = new ArrayList<>();
    private TripView listener;

    /**
     * Holder for the status row (type 3); a tap anywhere on the row calls onPlaceholderClicked
     * when a listener is set.
     */
    public class ButtonHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private MessageRowBinding binding;

        public ButtonHolder(MessageRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public void hideLabel() {
            // INVISIBLE rather than GONE keeps the row's height when there is no status to show.
            binding.messageText.setVisibility(View.INVISIBLE);
        }

        public void showLabel(int message) {
            binding.messageText.setVisibility(View.VISIBLE);
            binding.messageText.setText(message);
        }

        @Override
        public void onClick(View view) {
            if(listener == null) {
                return;
            }

            listener.onPlaceholderClicked();
        }
    }

    public class TitleHolder extends RecyclerView.ViewHolder {

        private TitleTextBinding binding;

        public TitleHolder(TitleTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindTitle(int message) {
            this.binding.titleText.setText(message);
        }
    }

    public class TextRowHolder extends RecyclerView.ViewHolder  {

        private ValueRowBinding binding;

        public TextRowHolder(ValueRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A null text hides the detail view with GONE; a recycled holder keeps its old text in
         * that case, but that text is not shown.
         */
        public void bindText(int titleRes, String text) {
            this.binding.titleText.setText(titleRes);

            binding.detailText.setVisibility(text != null ? View.VISIBLE : View.GONE);

            if(text != null) {
                binding.detailText.setText(text);
            }
        }
    }

    /**
     * Holder for the toggle row (type 2); only taps on the switch itself, not on the whole row,
     * reach onMoreClicked.
     */
    public class ToggleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ToggleRowBinding binding;

        public ToggleHolder(ToggleRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.toggleSwitch.setOnClickListener(this);
        }

        /**
         * The second argument controls visibility: onBindViewHolder passes the item's selected
         * flag here, and updateDetails sets that flag to true.
         */
        public void bindToggle(boolean enabled, boolean visible) {
            binding.toggleSwitch.setChecked(enabled);
            binding.toggleSwitch.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void animateRow(Animation anim, Animation labelAnim) {
            binding.toggleSwitch.startAnimation(anim);
            binding.labelText.startAnimation(labelAnim);
        }

        @Override
        public void onClick(View v) {
            if(listener == null) {
                return;
            }

            listener.onMoreClicked();
        }
    }

    public TripAdapter(TripView listener) {
        this.listener = listener;
    }

    /**
     * Appends rows: a title plus one text row per field id when the list is non-empty, then always
     * a toggle, a status title and a status row. Six fields give 1 + 6 + 3 = 10 rows; null or
     * empty fields give 3.
     */
    public void setSummaryItems(List<Integer> fields) {
        if(fields != null && fields.size() > 0) {
            items.add(new IntegerItem(StringRes.trip_summary_title));

            for(Integer item: fields) {
                items.add(new StringItem(item));
            }
        }

        items.add(new ToggleItem());
        items.add(new IntegerItem(StringRes.trip_status_title));
        items.add(new StatusItem());

        notifyDataSetChanged();
    }

    /**
     * Walks every row: text rows look up their string resource id in details and keep their
     * previous text when the key is absent; the toggle gets isPublic as its enabled state and is
     * marked selected, which makes it visible; the status row takes routeType. Title rows (type 0)
     * are skipped.
     */
    public void updateDetails(LinkedHashMap<Integer, String> details, boolean isPublic, Route.RouteType routeType) {
        for(ListItem listItem: items) {
            switch (listItem.getType()) {
                case 1:
                    StringItem stringItem = (StringItem)listItem;
                    String value = details.get(stringItem.getValue());

                    if(value != null) {
                        stringItem.setText(value);
                    }
                    break;
                case 2:
                    ToggleItem toggleItem = (ToggleItem)listItem;
                    toggleItem.setEnabled(isPublic);
                    toggleItem.setSelected(true);
                    break;
                case 3:
                    StatusItem statusItem = (StatusItem)listItem;
                    statusItem.setStatus(routeType);
                    break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Changes only the first toggle row and stops there; with no toggle row the list is not
     * refreshed.
     */
    public void setFeedbackEnabled(boolean enabled) {

        for(ListItem listItem: items) {
            if(listItem.getType() == 2) {
                ToggleItem toggleItem = (ToggleItem)listItem;
                toggleItem.setEnabled(enabled);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Follows the same pattern as setFeedbackEnabled, applied to the first status row.
     */
    public void updateTripStatus(Route.RouteType routeType) {
        for(ListItem listItem: items) {
            if(listItem.getType() == 3) {
                StatusItem statusItem = (StatusItem) listItem;
                statusItem.setStatus(routeType);
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    /**
     * The casts assume the item at each position has the class that matches its type, as
     * setSummaryItems builds them.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                IntegerItem integerItem = (IntegerItem)items.get(position);
                ((TitleHolder)holder).bindTitle(integerItem.getValue());
                break;
            case 1:
                StringItem stringItem = (StringItem)items.get(position);
                ((TextRowHolder)holder).bindText(stringItem.getValue(), stringItem.getText());
                break;
            case 2:
                boolean toggleEnabled = ((ToggleItem)items.get(position)).isEnabled();
                boolean toggleSelected = ((ToggleItem)items.get(position)).isSelected();
                ((ToggleHolder)holder).bindToggle(toggleEnabled, toggleSelected);
                break;
            case 3:
                Route.RouteType routeType = ((StatusItem)items.get(position)).getStatus();
                // A null or UNKNOWN status hides the label; any other status is mapped by
                // StatusFormatter to a string resource id.
                if(routeType == null || routeType == Route.RouteType.UNKNOWN) {
                    ((ButtonHolder)holder).hideLabel();
                } else {
                    int message = StatusFormatter.format(routeType);
                    ((ButtonHolder)holder).showLabel(message);
                }
                break;
        }
    }

    // View types: 0 title, 1 text value, 2 toggle, 3 status
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each binding is inflated without attaching to parent, because RecyclerView attaches the
        // item view itself. Any type outside 0 to 3 returns null.
        switch (viewType) {
            case 0:
                return new TitleHolder(TitleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 1:
                return new TextRowHolder(ValueRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 2:
                return new ToggleHolder(ToggleRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 3:
                return new ButtonHolder(MessageRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        return null;
    }

    /**
     * Position of the first toggle row, or -1 if setSummaryItems has not added one yet.
     */
    public int indexOfFeedbackRow() {
        for(int index = 0; index < items.size(); index++) {
            if(items.get(index).getType() == 2) {
                return index;
            }
        }

        return -1;
    }
}
