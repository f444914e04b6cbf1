/*
 * Wraps DataPreferences to read and write the signed-in session. saveSession stores the token
 * before the user, and isLoggedIn delegates to the preferences' isLoggedUser rather than checking
 * either stored value. clear, getUser and setUser only forward to clearSession, getLoggedUser and
 * saveLoggedUser.
 */
package app.data.local;

import app.model.User;
import auth.Token;

/**
 * The signed-in session: its token and user, kept in the app's preferences.
 */
public class SessionRepository {
    private final DataPreferences preferences;

    public SessionRepository(DataPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isLoggedIn() {
        return preferences.isLoggedUser();
    }

    public void saveSession(Token token, User user) {
        preferences.saveToken(token);
        preferences.saveUser(user);
    }

    public void clearSession() {
        preferences.clearSession();
    }

    public void clear() {
        clearSession();
    }

    public User getLoggedUser() {
        return preferences.getUser();
    }

    public void saveLoggedUser(User user) {
        preferences.saveUser(user);
    }

    public User getUser() {
        return getLoggedUser();
    }

    public void setUser(User user) {
        saveLoggedUser(user);
    }
}
