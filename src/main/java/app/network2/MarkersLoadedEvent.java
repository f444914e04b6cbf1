package app.network2;

import java.util.List;

import app.network4.Network;

/**
 * Posted when networks were loaded, with the networks of that load.
 */
public final class MarkersLoadedEvent {
    private final List<Network> networks;

    public MarkersLoadedEvent(List<Network> networks) {
        this.networks = networks;
    }

    public List<Network> getNetworks() {
        return networks;
    }
}
