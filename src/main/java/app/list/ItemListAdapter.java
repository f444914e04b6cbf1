/*
 * Abstract RecyclerView adapter that renders a flat list of ListItem rows of four view types:
 * header, details, clickable button and switch. setup stores the session, plan and subscription,
 * asks the subclass to fill a new list through populateItems, and redraws. getItemViewType reads
 * each item's viewType, onCreateViewHolder picks a holder for it, and onBindViewHolder casts both
 * holder and item by that type. Each holder's click listener finds the current item by adapter
 * position and reports its id with the stored context objects to the subclass hooks.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;

import app.network4.Network;
import app.network4.NetworkSubscription;

import databinding.ButtonListItemBinding;
import databinding.ListHeaderBinding;
import databinding.MembershipsDetailsItemBinding;
import databinding.SwitchRowBinding;

import app.payment.PaymentPlan;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Starts empty so getItemCount returns 0 before setup, and it is replaced with a new list on
	 * each setup.
	 */
	private List<ListItem> items = new ArrayList<>();
	private NetworkSubscription config;
	private PaymentPlan settings;
	private Network session;

	/**
	 * Clicks pass along the objects stored here, so before the first setup they would receive
	 * nulls.
	 */
	public void setup(Context context, Network session, PaymentPlan settings, NetworkSubscription config) {
		this.session = session;
		this.settings = settings;
		this.config = config;
		this.items = new ArrayList<>();
		// The subclass appends to the list it is handed, which is already the adapter's field, so
		// nothing needs to be returned.
		populateItems(context, items, session, settings, config);
		// The whole list is rebuilt, so every row is redrawn instead of being diffed.
		notifyDataSetChanged();
	}

	protected void bindHeaderItem(HeaderViewHolder holder, ActionItem item) {
		holder.bindTitle(item.textResId);
	}

	protected void bindInfoItem(InfoViewHolder holder, InfoItem item) {
		// Both labels are bound first because the guideline position depends on which of them
		// ended up visible.
		boolean hasPrimaryLabel = bindPrimaryLabel(holder.binding, item);
		boolean hasSecondaryLabel = bindSecondaryLabel(holder.binding, item);
		applyGuideline(holder.binding, hasPrimaryLabel, hasSecondaryLabel);
		applyRowState(holder.binding, item.checked);
	}

	/**
	 * Returns whether anything shows on the label side. A string resource wins over plain text,
	 * and an icon alone also counts, e.g. textResId -1, text null and an icon set hide the text,
	 * show the icon and return true.
	 */
	private boolean bindPrimaryLabel(MembershipsDetailsItemBinding binding, InfoItem item) {
		boolean hasPrimaryLabel = true;
		if (item.textResId != -1) {
			binding.labelTextView.setVisibility(View.VISIBLE);
			binding.labelTextView.setText(item.textResId);
		} else if (item.text != null) {
			binding.labelTextView.setVisibility(View.VISIBLE);
			binding.labelTextView.setText(item.text);
		} else {
			hasPrimaryLabel = false;
			binding.labelTextView.setVisibility(View.GONE);
		}

		if (item.iconResId != -1) {
			hasPrimaryLabel = true;
			binding.labelImageView.setVisibility(View.VISIBLE);
			binding.labelImageView.setImageResource(item.iconResId);
		} else {
			binding.labelImageView.setVisibility(View.GONE);
		}
		return hasPrimaryLabel;
	}

	/**
	 * Returns true when either a value icon or a value text is shown. The icon check sets the flag
	 * first, and a present text sets it back to true, e.g. no icon with secondaryText "x" returns
	 * true.
	 */
	private boolean bindSecondaryLabel(MembershipsDetailsItemBinding binding, InfoItem item) {
		boolean hasSecondaryText = true;

		if (item.secondaryIconResId != -1) {
			binding.valueImageView.setVisibility(View.VISIBLE);
			binding.valueImageView.setImageResource(item.secondaryIconResId);
		} else {
			hasSecondaryText = false;
			binding.valueImageView.setVisibility(View.GONE);
		}

		if (item.secondaryTextResId != -1) {
			hasSecondaryText = true;
			binding.valueTextView.setVisibility(View.VISIBLE);
			binding.valueTextView.setText(item.secondaryTextResId);
		} else if (item.secondaryText != null) {
			hasSecondaryText = true;
			binding.valueTextView.setVisibility(View.VISIBLE);
			binding.valueTextView.setText(item.secondaryText);
		} else {
			binding.valueTextView.setVisibility(View.GONE);
		}

		// The color is set even when the text view is hidden.
		binding.valueTextView.setTextColor(ContextCompat.getColor(binding.valueTextView.getContext(), item.secondaryTextColorResId));
		return hasSecondaryText;
	}

	/**
	 * With both labels the split is at half, with only the primary label it moves to the far end,
	 * and with only the value it moves to the start. With neither, the guideline keeps whatever
	 * position the recycled view had.
	 */
	private void applyGuideline(MembershipsDetailsItemBinding binding, boolean hasPrimaryText, boolean hasSecondaryText) {
		// Set the proper guideline position to make visible both the labels
		if (hasPrimaryText && hasSecondaryText) {
			binding.labelValueGuideline.setGuidelinePercent(0.5f);
		} else if (hasPrimaryText) {
			binding.labelValueGuideline.setGuidelinePercent(1f);
		} else if (hasSecondaryText) {
			binding.labelValueGuideline.setGuidelinePercent(0f);
		}
	}

	/**
	 * setClickable(false) overrides the clickable state that setOnClickListener set in the holder
	 * constructor, so unchecked rows do not react to taps. The hidden arrow is INVISIBLE rather
	 * than GONE, so it keeps its space in the layout.
	 */
	private void applyRowState(MembershipsDetailsItemBinding binding, boolean clickable) {
		if (clickable) {
			binding.getRoot().setClickable(true);
			binding.getRoot().setBackgroundResource(R.drawable.btn_white);
			binding.arrowImageView.setVisibility(View.VISIBLE);
		} else {
			binding.getRoot().setClickable(false);
			binding.getRoot().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.btn_white_default));
			binding.arrowImageView.setVisibility(View.INVISIBLE);

		}
	}

	protected void bindClickableItem(ItemViewHolder holder, HeaderItem item) {
		holder.bindLabel(item.textResId, item.colorResId);
	}

	protected void bindCheckboxItem(CheckboxViewHolder holder, CheckboxItem item) {
		holder.bindCheckbox(item.textResId, item.checked);
	}

	/**
	 * Subclasses append rows in display order, and each row's viewType must be one of the four
	 * this adapter creates.
	 */
	protected abstract void populateItems(Context context, List<ListItem> items, Network session, PaymentPlan settings, NetworkSubscription config);

	protected abstract void onItemClick(int id, Network session, PaymentPlan settings, NetworkSubscription config, ItemViewHolder holder);

	/**
	 * Default does nothing, so subclasses override it only when details rows need to react.
	 */
	protected void onInfoClick(int id, Network session, PaymentPlan settings, NetworkSubscription config, InfoViewHolder holder) {

	}

	protected void onCheckChanged(int id, boolean checked, Network session, PaymentPlan settings, NetworkSubscription config) {

	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// This value is what onCreateViewHolder receives, so the holder class always follows the
		// item's own type.
		return items.get(position).viewType;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ListItem item = items.get(position);
		// view types: 1 header, 2 details, 3 clickable button, 4 switch
		switch (holder.getItemViewType()) {
			case 1:
				bindHeaderItem((HeaderViewHolder) holder, (ActionItem) item);
				break;
			case 2:
				bindInfoItem((InfoViewHolder) holder, (InfoItem) item);
				break;
			case 3:
				bindClickableItem((ItemViewHolder) holder, (HeaderItem) item);
				break;
			case 4:
				bindCheckboxItem((CheckboxViewHolder) holder, (CheckboxItem) item);
				break;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		// Type 2 and any unknown type fall to the default and get a details holder.
		switch (viewType) {
			case 1:
				return new HeaderViewHolder(ListHeaderBinding.inflate(layoutInflater, parent, false));
			case 3:
				return new ItemViewHolder(ButtonListItemBinding.inflate(layoutInflater, parent, false));
			case 4:
				return new CheckboxViewHolder(SwitchRowBinding.inflate(layoutInflater, parent, false));
			default:
				return new InfoViewHolder(MembershipsDetailsItemBinding.inflate(layoutInflater, parent, false));
		}
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private ButtonListItemBinding binding;

		public ItemViewHolder(ButtonListItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			binding.getRoot().setOnClickListener(this);
		}

		private void bindLabel(int text, int color) {
			// If either id is -1 nothing is set, so a recycled row keeps its previous label and
			// color.
			if (text == -1 || color == -1) {
				return;
			}
			binding.labelTextView.setText(text);
			binding.labelTextView.setTextColor(ContextCompat.getColor(binding.labelTextView.getContext(), color));
		}

		@Override
		public void onClick(View view) {
			// A holder whose position is unresolved returns NO_POSITION, and using it would index
			// the list with -1.
			if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
			ListItem item = items.get(getAdapterPosition());
			// The type check guards the cast in case the row at this position now holds another
			// kind of item.
			if (item instanceof HeaderItem) {
				onItemClick(((HeaderItem)item).id, session, settings, config, this);
			}
		}
	}

	public class InfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public MembershipsDetailsItemBinding binding;

		public InfoViewHolder(MembershipsDetailsItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			binding.getRoot().setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
			ListItem item = items.get(getAdapterPosition());
			if (item instanceof InfoItem) {
				onInfoClick(((InfoItem)item).itemId, session, settings, config,this);
			}
		}
	}

	public class CheckboxViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private SwitchRowBinding binding;

		public CheckboxViewHolder(SwitchRowBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			// The listener is on the switch itself, and a switch toggles before its click listener
			// runs, so isChecked already reports the new state.
			binding.switcher.setOnClickListener(this);
		}

		public void bindCheckbox(int textResId, boolean checked) {
			// A -1 text id skips the checked state too, leaving the switch as it was.
			if (textResId == -1) return;
			binding.labelTextView.setText(textResId);
			binding.switcher.setChecked(checked);
		}

		@Override
		public void onClick(View view) {
			if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
			ListItem item = items.get(getAdapterPosition());
			if (item instanceof CheckboxItem) {
				// The new state comes from the widget. item.checked is not updated here, so a
				// later setup must supply it.
				onCheckChanged(((CheckboxItem)item).id, binding.switcher.isChecked(), session, settings, config);
			}
		}
	}

	public class HeaderViewHolder extends RecyclerView.ViewHolder {
		private ListHeaderBinding binding;

		public HeaderViewHolder(ListHeaderBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		private void bindTitle(int textResId) {
			// INVISIBLE keeps the header's height, so an untitled header still takes space.
			if (textResId == -1) {
				binding.headerTextView.setVisibility(View.INVISIBLE);
			} else {
				binding.headerTextView.setText(textResId);
				binding.headerTextView.setVisibility(View.VISIBLE);
			}
		}
	}
}
