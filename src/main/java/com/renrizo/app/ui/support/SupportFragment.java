/*
 * Concrete support fragment whose filter passes the network list through unchanged, null included.
 */
package com.renrizo.app.ui.support;

import java.util.List;

import app.network4.Network;

public class SupportFragment extends SupportCoreFragment {
    @Override
    protected List<Network> filterNetworks(List<Network> networks) {
        return networks;
    }
}
