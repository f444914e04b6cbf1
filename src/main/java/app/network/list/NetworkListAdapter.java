/*
 * Drives a RecyclerView of networks split into titled sections. setData flattens a NetworkListData
 * into one list of header and network rows, and getItemViewType tags each row 1 or 2.
 * onCreateViewHolder inflates the matching binding for that tag, and onBindViewHolder fills it
 * from the row at the position. Every network row's binding also receives the same
 * selectionSubject, so selections reach callers through the one ClickCommand returned by
 * getSelectionSubject.
 */
package app.network.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.network4.Network;
import app.network4.NetworkDetails;

import com.renrizo.app.R;

import databinding.HelpNetworksListItemBinding;
import databinding.ListHeaderBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.serialized.ClickCommand;

/**
 * Adapter for networks list
 * It has following features:
 * - section headers
 * - data set is disposable (setData() can be called multiple times)
 */
public final class NetworkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Flat list of rows in display order, indexed directly by adapter position. It is only changed
     * in setData, which calls notifyDataSetChanged right after.
     */
    private final List<ListItem> items = new ArrayList<>();
    /**
     * Created once per adapter and handed to every network row's binding, so all rows publish to
     * the same command.
     */
    private final ClickCommand<NetworkDetails> selectionSubject;

    public NetworkListAdapter() {
        ClickCommand<NetworkDetails> selectionClickCommand = ClickCommand.create();
        Intrinsics.checkNotNullExpressionValue(selectionClickCommand, "create()");

        this.selectionSubject = selectionClickCommand;
    }

    public final ClickCommand<NetworkDetails> getSelectionSubject() {
        return this.selectionSubject;
    }

    /**
     * Rebuilds the rows in this order: nearest, memberships, then other networks. Example: nearest
     * N, memberships [A, B] and no others give Header, N, Header, A, B, which is five rows; the
     * empty section adds no header.
     */
    public final void setData(final NetworkListData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Clearing first makes a repeated call replace the rows instead of appending to them.
        this.items.clear();
        addNearestSection(this.items, R.string.nearest_network, data.getNearestNetwork());
        addSection(this.items, R.string.memberships, data.getUserNetworks());
        addSection(this.items, R.string.other_networks, data.getOtherNetworks());
        // A full refresh, so every visible row is rebound; no per-item difference is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // if items is header return int 2
        return this.items.get(position) instanceof ListItem.Header ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder's class decides the cast. The row at the position matches it because view
        // types and rows both come from the same items list.
        if (holder instanceof NetworkListAdapter.HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindHeader((ListItem.Header) this.items.get(position));
        } else if (holder instanceof NetworkListAdapter.NetworkItemViewHolder) {
            NetworkItemViewHolder networkItemViewHolder = (NetworkItemViewHolder) holder;
            networkItemViewHolder.bindNetworkItem((ListItem.NetworkItem) this.items.get(position));
            // Runs on every bind, after the model is set. It always passes the same
            // selectionSubject.
            networkItemViewHolder.getBinding().setModelHolder(this.selectionSubject);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        RecyclerView.ViewHolder viewHolder;
        // These codes mirror getItemViewType: 1 is a network row and 2 is a header.
        if (viewType == 1) {
            final HelpNetworksListItemBinding b = HelpNetworksListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            Intrinsics.checkNotNullExpressionValue(b, "inflate(LayoutInflater.from(parent.context), parent, false)");

            viewHolder = new NetworkItemViewHolder(b);
        } else if (viewType == 2) {
            final ListHeaderBinding b = ListHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            Intrinsics.checkNotNullExpressionValue(b, "inflate(LayoutInflater.from(parent.context), parent, false)");

            viewHolder = new HeaderViewHolder(b);
        } else {
            // Reached only for a view type other than 1 or 2, which getItemViewType never returns.
            throw new IllegalArgumentException("Unknown view type");
        }

        return viewHolder;
    }

    /**
     * Adds a header and then one row per network, in list order. An empty list adds nothing, not
     * even the header. The temporary list is presized to the input's size.
     */
    private final void addSection(List<ListItem> list, int headerRes, List<Network> list2) {
        if (!list2.isEmpty()) {
            list.add(new ListItem.Header(headerRes));
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            for (Network item : list2) {
                arrayList.add(new ListItem.NetworkItem(item));
            }
            list.addAll((Collection) arrayList);
        }
    }

    /**
     * A null network skips the whole section, header included.
     */
    private final void addNearestSection(List<ListItem> list, int headerRes, Network item) {
        if (item != null) {
            list.add(new ListItem.Header(headerRes));
            list.add(new ListItem.NetworkItem(item));
        }
    }

    /**
     * Holds a header row's binding. bindHeader sets the label text from a string resource id.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final ListHeaderBinding binding;

        public HeaderViewHolder(ListHeaderBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bindHeader(ListItem.Header header) {
            Intrinsics.checkNotNullParameter(header, "header");
            this.binding.headerTextView.setText(header.getLabelResId());
        }
    }

    /**
     * Holds a network row's binding. The binding is exposed so onBindViewHolder can attach the
     * selection command after binding the model.
     */
    public static final class NetworkItemViewHolder extends RecyclerView.ViewHolder {
        private final HelpNetworksListItemBinding binding;

        public NetworkItemViewHolder(HelpNetworksListItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final HelpNetworksListItemBinding getBinding() {
            return this.binding;
        }

        public final void bindNetworkItem(ListItem.NetworkItem networkItem) {
            Intrinsics.checkNotNullParameter(networkItem, "networkItem");
            this.binding.setModel(networkItem.getNetwork().getDetails());
            // Applies the new model at once instead of at the next frame, so the row shows its
            // network as soon as it is bound.
            this.binding.executePendingBindings();
        }
    }

    /**
     * Base type for rows. The private constructor means only the nested Header and NetworkItem
     * classes extend it.
     */
    public static abstract class ListItem {
        private ListItem() {
        }

        /**
         * The marker is ignored. The subclasses reach the private constructor by calling
         * super(null).
         */
        public ListItem(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final class Header extends ListItem {
            private final int labelResId;

            public Header(int labelResId) {
                super(null);
                this.labelResId = labelResId;
            }

            public final int getLabelResId() {
                return this.labelResId;
            }

            /**
             * Two headers are equal when their resource ids match. hashCode returns that same id,
             * so equal headers hash alike.
             */
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Header)) {
                    return false;
                } else {
                    Header header = (Header) other;
                    return this.labelResId == header.labelResId;
                }
            }

            public int hashCode() {
                return this.labelResId;
            }

            public String toString() {
                return "Header(labelResId=" + this.labelResId + ")";
            }
        }

        public static final class NetworkItem extends ListItem {

            private final Network network;
            public NetworkItem(Network network) {
                super(null);
                Intrinsics.checkNotNullParameter(network, "network");
                this.network = network;
            }

            public final Network getNetwork() {
                return this.network;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof NetworkItem)) {
                    return false;
                } else {
                    NetworkItem networkItem = (NetworkItem) other;
                    // Delegates to Network's own equals. areEqual tolerates nulls.
                    return Intrinsics.areEqual(this.network, networkItem.network);
                }
            }

            public int hashCode() {
                return this.network.hashCode();
            }

            public String toString() {
                return "NetworkItem(network=" + this.network + ")";
            }
        }
    }

    /**
     * Input for setData: an optional nearest network plus two lists, each rendered as its own
     * section. Equality compares all three fields.
     */
    public static final class NetworkListData {
        private final Network nearestNetwork;
        private final List<Network> otherNetworks;
        private final List<Network> userNetworks;

        /**
         * userNetworks - networks with subscription, excluding nearestNetwork
         * otherNetworks - networks excluding nearestNetwork
         */
        public NetworkListData(Network nearestNetwork, List<Network> userNetworks, List<Network> otherNetworks) {
            // Only the lists are checked. nearestNetwork may be null, which removes the nearest
            // section.
            Intrinsics.checkNotNullParameter(userNetworks, "userNetworks");
            Intrinsics.checkNotNullParameter(otherNetworks, "otherNetworks");
            this.nearestNetwork = nearestNetwork;
            this.userNetworks = userNetworks;
            this.otherNetworks = otherNetworks;
        }

        public final Network getNearestNetwork() {
            return this.nearestNetwork;
        }

        public final List<Network> getOtherNetworks() {
            return this.otherNetworks;
        }

        public final List<Network> getUserNetworks() {
            return this.userNetworks;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NetworkListData)) {
                return false;
            } else {
                NetworkListData data = (NetworkListData) other;
                return Intrinsics.areEqual(this.nearestNetwork, data.nearestNetwork) && Intrinsics.areEqual(this.userNetworks, data.userNetworks) && Intrinsics.areEqual(this.otherNetworks, data.otherNetworks);
            }
        }

        public int hashCode() {
            Network network = this.nearestNetwork;
            // Combines the fields with the multiplier 31. A null nearest network adds 0, which
            // keeps hashCode consistent with equals.
            int hashCode = (network == null ? 0 : network.hashCode()) * 31;
            return ((hashCode + this.userNetworks.hashCode()) * 31) + this.otherNetworks.hashCode();
        }

        public String toString() {
            return "Data(nearestNetwork=" + this.nearestNetwork + ", userNetworks=" + this.userNetworks + ", otherNetworks=" + this.otherNetworks + ")";
        }
    }
}
