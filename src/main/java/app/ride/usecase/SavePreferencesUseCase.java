/*
 * Removes the device's FCM token for the current user through UserRepository, then clears the
 * session store.
 */
package app.ride.usecase;

import app.data.local.DataPreferences;
import app.data.local.SessionRepository;
import app.user.UserRepository;

public final class SavePreferencesUseCase {

    private final UserRepository userRepository;

    private final SessionRepository preferencesUser;

    private final DataPreferences dataPreferences;

    public SavePreferencesUseCase(UserRepository userRepository, SessionRepository preferencesUser, DataPreferences dataPreferences) {
        this.userRepository = userRepository;
        this.preferencesUser = preferencesUser;
        this.dataPreferences = dataPreferences;
    }

    /**
     * Success callback that does nothing; save reports no outcome to its caller.
     */
    private static final void onSaved() {}

    // Errors are ignored.
    private static final void onSaveError(Throwable th) {}

    public final void save() {
        // Both tokens are read from DataPreferences when the call is built.
        userRepository
                .removeFcmToken2(dataPreferences.getUserToken(), dataPreferences.getFcmToken())
                .subscribe(() -> onSaved(), th -> onSaveError(th));

        // Runs straight after subscribing, without waiting for the removal to succeed or fail.
        preferencesUser.clear();
    }
}
