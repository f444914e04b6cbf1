package app.webdata;

/**
 * The user's web data on the app's servers.
 */
public interface WebDataRepository {
}
