/*
 * Adapter that lists Network records in a RecyclerView and lets position 0 use a wider layout when
 * the header flag is on. getItemViewType returns 1 only for that first row, and onCreateViewHolder
 * and onBindViewHolder pick the matching holder from the same number. Both holders read their
 * record from the shared items list at click time and pass it to the BookingsView listener.
 * setItems refreshes the view; setItemsWithHeader only stores the list and the flag, so the rows
 * redraw on the next notify.
 */
package bookings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.network4.Network;

import app.ui.ActivityUtils;

import databinding.NetworksListItemBinding;
import databinding.SignUpSelectNetworkItemBinding;

import java.util.ArrayList;
import java.util.List;

import com.nostra13.universalimageloader.core.ImageLoader;

public class BookingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives openBooking from both holder types; it is set once in the constructor.
     */
    private BookingsView listener;

    /**
     * Starts empty, so getItemCount is 0 until a list is set.
     */
    private List<Network> items = new ArrayList<>();

    private boolean showHeader;

    public BookingsAdapter(BookingsView listener) {
        this.listener = listener;
    }

    public void setItemsWithHeader(List<Network> records, boolean showHeader) {
        // The caller's list is kept by reference, not copied, and no notify is sent here.
        this.items = records;
        this.showHeader = showHeader;
    }

    public void setItems(List<Network> items) {
        // A null list is ignored and the previous rows stay on screen.
        if (items == null) return;
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With three items and showHeader true the types are 1, 0, 0; with showHeader false all
        // three are 0.
        return position == 0 && showHeader ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Network network = items.get(position);
        // The cast is sound only because onCreateViewHolder built this holder from the same view
        // type number.
        if (holder.getItemViewType() != 1) {
            ((BookingViewHolder) holder).bind(network);
        } else {
            ((WideBookingViewHolder) holder).bind(network);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new WideBookingViewHolder(SignUpSelectNetworkItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new BookingViewHolder(NetworksListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Compact row; the whole row root is the click target.
     */
    public class BookingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private NetworksListItemBinding binding;

        public BookingViewHolder(NetworksListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(Network network) {
            String logo = network.getDetails().getIconUrl();
            ImageLoader.getInstance().displayImage(logo, binding.avatarImageView);
            binding.cityTextView.setText(network.getDetails().getName());
            ActivityUtils.setTextOrHide(binding.nameTextView, network.getDetails().getCity());
        }

        @Override
        public void onClick(View view) {
            // A holder can be clicked while its row is being removed or rebound; NO_POSITION (-1)
            // would make items.get throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.openBooking(items.get(getAdapterPosition()));
        }
    }

    /**
     * Wide first row; only its chooseNetworkButton takes clicks, not the whole row.
     */
    public class WideBookingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private SignUpSelectNetworkItemBinding binding;

        public WideBookingViewHolder(SignUpSelectNetworkItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.chooseNetworkButton.setOnClickListener(this);
        }

        public void bind(Network network) {
            ImageLoader.getInstance().displayImage(network.getDetails().getIconUrl(), binding.avatarImageView);
            binding.nameTextView.setText(network.getDetails().getName());
            ActivityUtils.setTextOrHide(binding.cityTextView, network.getDetails().getCity());
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.openBooking(items.get(getAdapterPosition()));
        }
    }


}
