/*
 * RecyclerView adapter that shows the how-it-works entries of one support topic. setTopic records
 * whether the topic is RIDING_SAFELY and rebuilds the item list. That one flag then decides the
 * single view type used for every row. onCreateViewHolder maps that type to a holder class, and
 * onBindViewHolder uses it to pick a binder. Rows of type 1 use the RidingSafelyBinding layout;
 * all others use the SupportHowItWorksDetailsBinding layout.
 */
package app.support.howitworks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;

import databinding.RidingSafelyBinding;
import databinding.SupportHowItWorksDetailsBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class HowItWorksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Replaced, not cleared, on each load. It starts empty, so getItemCount is 0 before any topic
	 * is set.
	 */
	protected List<HowItWorksItem> items = new ArrayList<>();
	/**
	 * Shared by every row: true makes getItemViewType return 1 for all positions.
	 */
	private boolean ridingSafely = false;

	/**
	 * Fills a standard row; the divider frame is hidden on every row bound here.
	 */
	private void bindItemView(SupportHowItWorksDetailsBinding binding, HowItWorksItem item) {
		binding.illustration.imageView.setImageResource(item.getImageRes());
		binding.titleText.setText(item.getTitleRes());
		binding.contentText.setText(item.getContentRes());
		binding.dividerFrame.setVisibility(View.GONE);
	}

	/**
	 * Fills a riding-safely row, which has no divider to hide.
	 */
	private void bindExtraItemView(RidingSafelyBinding binding, HowItWorksItem item) {
		binding.illustrationImageView.setImageResource(item.getImageRes());
		binding.titleTextView.setText(item.getTitleRes());
		binding.contentTextView.setText(item.getContentRes());
	}

	/**
	 * A null topic is ignored and keeps the current items and flag. The flag is set before loading
	 * so that both describe the same topic. No change notification is sent here, so the
	 * RecyclerView shows the new list only after it is notified or rebinds.
	 */
	public void setTopic(SupportTopic topic) {
		if (topic == null) {
			return;
		}
		this.ridingSafely = topic == SupportTopic.RIDING_SAFELY;
		loadTopicItems(topic);
	}

	/**
	 * Builds a fresh list for the topic: 3 entries for ABOUT_BIKE_SHARE, 1 for HOW_TO_SIGN_UP, 3
	 * for RESERVING_BIKE, 4 for LOCKING_BIKE and 6 for RIDING_SAFELY. Called directly, it leaves
	 * ridingSafely as it was, so rows keep the view type set by the last setTopic call. A null
	 * topic throws NullPointerException at the switch.
	 */
	public void loadTopicItems(SupportTopic topic){
		items = new ArrayList<>();
		switch (topic) {
			case ABOUT_BIKE_SHARE:
				items.add(new HowItWorksItem(2131231240, R.string.support_how_it_works_details_1_1_title, R.string.support_how_it_works_details_1_1_content));
				items.add(new HowItWorksItem(2131231241, R.string.support_how_it_works_details_1_2_title, R.string.support_how_it_works_details_1_2_content));
				items.add(new HowItWorksItem(2131231242, R.string.support_how_it_works_details_1_3_title, R.string.support_how_it_works_details_1_3_content));
				return;
			case HOW_TO_SIGN_UP:
				items.add(new HowItWorksItem(2131231243, R.string.support_how_it_works_details_2_1_title, R.string.support_how_it_works_details_2_1_content));
				return;
			case RESERVING_BIKE:
				items.add(new HowItWorksItem(2131231244, R.string.support_how_it_works_details_3_1_title, R.string.support_how_it_works_details_3_1_content));
				items.add(new HowItWorksItem(2131231245, R.string.support_how_it_works_details_3_2_title, R.string.support_how_it_works_details_3_2_content));
				items.add(new HowItWorksItem(2131231246, R.string.support_how_it_works_details_3_3_title, R.string.support_how_it_works_details_3_3_content));
				return;
			case LOCKING_BIKE:
				items.add(new HowItWorksItem(2131231247, R.string.support_how_it_works_details_4_1_title, R.string.support_how_it_works_details_4_1_content));
				items.add(new HowItWorksItem(2131231248, R.string.support_how_it_works_details_4_2_title, R.string.support_how_it_works_details_4_2_content));
				items.add(new HowItWorksItem(2131231249, R.string.support_how_it_works_details_4_3_title, R.string.support_how_it_works_details_4_3_content));
				items.add(new HowItWorksItem(2131231250, R.string.support_how_it_works_details_4_4_title, R.string.support_how_it_works_details_4_4_content));
				return;
			case RIDING_SAFELY:
				items.add(new HowItWorksItem(2131231251, R.string.support_how_it_works_details_5_1_title, R.string.support_how_it_works_details_5_1_content));
				items.add(new HowItWorksItem(2131231252, R.string.support_how_it_works_details_5_2_title, R.string.support_how_it_works_details_5_2_content));
				items.add(new HowItWorksItem(2131231253, R.string.support_how_it_works_details_5_3_title, R.string.support_how_it_works_details_5_3_content));
				items.add(new HowItWorksItem(2131231254, R.string.support_how_it_works_details_5_4_title, R.string.support_how_it_works_details_5_4_content));
				items.add(new HowItWorksItem(2131231255, R.string.support_how_it_works_details_5_5_title, R.string.support_how_it_works_details_5_5_content));
				items.add(new HowItWorksItem(2131231256, R.string.support_how_it_works_details_5_6_title, R.string.support_how_it_works_details_5_6_content));
				return;
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Every position gets the same type. For example, after setTopic(RIDING_SAFELY) all six
		// rows are type 1; after any other topic all rows are type 0.
		return this.ridingSafely ? 1 : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast relies on onCreateViewHolder creating LargeItemViewHolder exactly for type 1
		// and ItemViewHolder for every other type.
		if(holder.getItemViewType() == 1) {
			bindExtraItemView(((LargeItemViewHolder)holder).binding, items.get(position));
		} else {
			bindItemView(((ItemViewHolder)holder).binding, items.get(position));
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(vg.getContext());

		// Any type other than 1 falls through to the standard row.
		if(viewType == 1) {
			return new LargeItemViewHolder(RidingSafelyBinding.inflate(inflater, vg, false));
		}
		return new ItemViewHolder(SupportHowItWorksDetailsBinding.inflate(inflater, vg, false));
	}

	/**
	 * Keeps the standard row binding so its views are reached without lookups.
	 */
	public static class ItemViewHolder extends RecyclerView.ViewHolder {
		SupportHowItWorksDetailsBinding binding;
		public ItemViewHolder(SupportHowItWorksDetailsBinding item) {
			super(item.getRoot());
			this.binding = item;
		}
	}

	/**
	 * Keeps the riding-safely row binding so its views are reached without lookups.
	 */
	public static class LargeItemViewHolder extends RecyclerView.ViewHolder {
		RidingSafelyBinding binding;
		public LargeItemViewHolder(RidingSafelyBinding item) {
			super(item.getRoot());
			this.binding = item;
		}
	}
}
