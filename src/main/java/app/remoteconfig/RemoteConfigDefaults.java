package app.remoteconfig;

/**
 * Resource id that RemoteConfigManager passes to setDefaultsAsync.
 */
public final class RemoteConfigDefaults {
    public static final int defaultsResId = 2132017153;
}
