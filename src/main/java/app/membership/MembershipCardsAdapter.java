/*
 * Shows the user's RFID membership cards as a RecyclerView list and reports taps back to the
 * screen. setCards swaps in a new list and redraws every row. Each row is bound through
 * CardViewHolder.bind. A tap reads the card at the row's current position and passes it to the
 * MembershipCardsView given at construction, through onCardSelected.
 */
package app.membership;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.RfidCardItemBinding;

import java.util.ArrayList;
import java.util.List;

import rfid.RfidCard;

/**
 * {@link RecyclerView} adapter for membership cards
 */
public class MembershipCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RfidCard> cards = new ArrayList<>();
    private MembershipCardsView listener;

    public MembershipCardsAdapter(MembershipCardsView membershipCardsView) {
        listener = membershipCardsView;
    }

    public void setCards(List<RfidCard> cards) {
        // The caller's list is kept by reference, not copied, so later changes to it show up on
        // the next rebind; notifyDataSetChanged rebinds every row because the new list may differ
        // in any position.
        this.cards = cards;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        RfidCard rfidCard = cards.get(i);
        ((CardViewHolder) holder).bind(rfidCard);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToParent is false because RecyclerView adds the row view to its parent itself.
        return new CardViewHolder(RfidCardItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RfidCardItemBinding binding;

        public CardViewHolder(RfidCardItemBinding rfidCardItemBinding) {
            super(rfidCardItemBinding.getRoot());
            binding = rfidCardItemBinding;
            // The whole row is the click target, and one listener (this holder) serves every bind
            // of the row.
            rfidCardItemBinding.getRoot().setOnClickListener(this);
        }

        /**
         * A null card, or a type other than CUSTOM or PREDEFINED, returns without touching the
         * views, so a recycled row keeps whatever an earlier bind set.
         */
        public void bind(RfidCard rfidCard) {
            if (rfidCard != null) {
                ImageView imageView;
                int visibility;
                switch (rfidCard.getType()) {
                    // Custom cards show their user-given name and keep the arrow visible;
                    // predefined cards show the print number and hide the arrow.
                    case CUSTOM:
                        binding.cardNameTextView.setText(rfidCard.getCardName());
                        imageView = binding.arrowImageView;
                        visibility = View.VISIBLE;
                        break;
                    case PREDEFINED:
                        binding.cardNameTextView.setText(rfidCard.getPrintNumber());
                        imageView = binding.arrowImageView;
                        visibility = View.GONE;
                        break;
                    default:
                        return;
                }
                imageView.setVisibility(visibility);
            }
        }

        @Override
        public void onClick(View view) {
            // Clicks are dropped while there is no listener, card list or adapter position.
            if (MembershipCardsAdapter.this.listener != null && MembershipCardsAdapter.this.cards != null
                    && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The position is read at click time rather than bind time, so it still points at
                // the right card after items move.
                MembershipCardsAdapter.this.listener.onCardSelected((RfidCard) MembershipCardsAdapter.this.cards.get(getAdapterPosition()));
            }
        }
    }
}
