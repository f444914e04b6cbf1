/*
 * Keeps networks by id and answers EventBus requests for them. A ClearMarkersEvent reloads the
 * networks, and a ProfileRequestEvent fetches subscriptions and attaches them to the stored
 * networks. Each result or failure is reported by posting another event. register must be called
 * before any request is handled, and unregister cancels loads that are still running.
 */
package app.network5;

import android.util.SparseArray;

import app.data.local.DataPreferences;
import app.network2.ClearMarkersEvent;
import app.network2.FillManager;
import app.network2.GetNetwork;
import app.network2.GetNetworks;
import app.network2.MarkersAddedEvent;
import app.network2.MarkersLoadedEvent;
import app.network2.MarkersResetEvent;
import app.network2.ProfileRequestEvent;
import app.network2.ResultNetwork;
import app.network2.ResultNetworks;
import app.network4.Network;
import app.network4.NetworkSubscription;
import app.network6.SubscriptionApi;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Manages network and subscriptions data.
 * <p>
 * The manager holds all loaded networks in a SparseArray.
 */
public final class NetworkServiceManager {

    private final DataPreferences dataPreferences;
    private final SubscriptionApi networkRepository;
    private final CompositeDisposable disposables;
    /**
     * Keyed by network id. SparseArray keeps its keys sorted, so getNetworks lists networks in
     * ascending id order.
     */
    private SparseArray<Network> networks;

    public NetworkServiceManager(DataPreferences dataPreferences, SubscriptionApi networkRepository) {
        this.dataPreferences = dataPreferences;
        this.networkRepository = networkRepository;
        this.networks = new SparseArray<>();
        this.disposables = new CompositeDisposable();
    }

    /**
     * Networks stored before a reload are dropped at once, so GetNetwork answers with null until
     * storeNetworks runs.
     */
    private void clearNetworks() {
        networks = new SparseArray<>();
    }

    private List<Network> getNetworks() {
        List<Network> result = new ArrayList<>();
        for (int i = 0, size = this.networks.size(); i < size; i++) {
            result.add(networks.valueAt(i));
        }
        return result;
    }

    /**
     * Subscriptions for networks not in the map are skipped, and a later subscription for the same
     * network replaces an earlier one. The event carries every stored network, including those
     * that got no new subscription.
     */
    private void updateNetworks(List<NetworkSubscription> subscriptions) {
        for (NetworkSubscription subscription : subscriptions) {
            Network network = networks.get(subscription.getNetworkId());
            if (network == null) {
                continue;
            }
            network.setSubscription(subscription);
        }
        EventBus.getDefault().post(new MarkersAddedEvent(getNetworks()));
    }

    private void onNetworkUpdateFailed(Throwable throwable) {

        EventBus.getDefault().post(new FillManager());
    }

    /**
     * With duplicate ids, the last network wins. MarkersLoadedEvent carries only the received
     * list, not the whole map.
     */
    private void storeNetworks(List<Network> networks) {
        for (Network network : networks) {
            this.networks.put(network.getNetworkId(), network);
        }
        EventBus.getDefault().post(new MarkersLoadedEvent(networks));
    }

    private void onNetworkLoadFailed(Throwable throwable) {
        EventBus.getDefault().post(new MarkersResetEvent());
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    /**
     * clear() disposes running loads but leaves the CompositeDisposable usable, so register can be
     * called again later.
     */
    public void unregister() {
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetNetwork event) {
        // Posts a null network when the id is not stored.
        EventBus.getDefault().post(new ResultNetwork(networks.get(event.getNetworkId())));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetNetworks event) {
        EventBus.getDefault().post(new ResultNetworks(getNetworks()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClearMarkersEvent event) {
        clearNetworks();
        // The logged-in flag is read when the request arrives and is passed to the network load.
        disposables.add(networkRepository.getNetworks2(dataPreferences.isLoggedUser())
                .subscribe(this::storeNetworks, this::onNetworkLoadFailed));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProfileRequestEvent event) {
        disposables.add(networkRepository.getSubscriptions2()
                .subscribe(this::updateNetworks, this::onNetworkUpdateFailed));
    }
}
