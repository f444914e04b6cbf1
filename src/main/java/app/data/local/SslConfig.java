package app.data.local;

/**
 * The certificate pins of the app's servers ("sha256/..." hashes). The first commit holds none, so
 * no server is pinned.
 */
public final class SslConfig {

    public static final String[] SSL_APP_KEYS = new String[0];

    private SslConfig() {
    }
}
