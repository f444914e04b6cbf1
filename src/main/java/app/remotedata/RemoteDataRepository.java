package app.remotedata;

/**
 * The user's remote data on the app's servers.
 */
public interface RemoteDataRepository {
}
