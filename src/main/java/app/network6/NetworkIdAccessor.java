/*
 * Single shared property reference that reads a NetworkDataEntity's int id; NetworkRepository
 * passes it through idOf as the key for distinct in getNetworks2.
 */
package app.network6;

import app.network.NetworkDataEntity;

import kotlin.jvm.internal.PropertyReference1Impl;

// Property reference to the id of a NetworkDataEntity.
final class NetworkIdAccessor extends PropertyReference1Impl {

    public static final NetworkIdAccessor INSTANCE;

    @Override
    public Object get(Object networkData) { return ((NetworkDataEntity) networkData).getId(); }

    NetworkIdAccessor() {
        super(NetworkDataEntity.class, "id", "getId()I", 0);
    }

    static {
        NetworkIdAccessor accessor = new NetworkIdAccessor();
        INSTANCE = accessor;
    }
}
