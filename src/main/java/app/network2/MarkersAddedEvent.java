package app.network2;

import java.util.List;

import app.network4.Network;

/**
 * Posted when the subscriptions were refreshed, with every stored network.
 */
public final class MarkersAddedEvent {
    private final List<Network> networks;

    public MarkersAddedEvent(List<Network> networks) {
        this.networks = networks;
    }

    public List<Network> getNetworks() {
        return networks;
    }
}
