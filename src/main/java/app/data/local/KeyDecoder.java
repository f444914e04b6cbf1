package app.data.local;

/**
 * The OAuth client keys that the app sends with a password login. The first commit holds no keys;
 * they are the deployment's, given by the system properties renrizo.client.id and
 * renrizo.client.secret (or the environment variables RENRIZO_CLIENT_ID and RENRIZO_CLIENT_SECRET),
 * and are null when unset.
 */
public final class KeyDecoder {

    public static final KeyDecoder INSTANCE = new KeyDecoder();

    private KeyDecoder() {
    }

    /** The client id. */
    public String getPrimaryKey() {
        return System.getProperty("renrizo.client.id", System.getenv("RENRIZO_CLIENT_ID"));
    }

    /** The client secret. */
    public String getSecondaryKey() {
        return System.getProperty("renrizo.client.secret", System.getenv("RENRIZO_CLIENT_SECRET"));
    }
}
