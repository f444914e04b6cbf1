package app.user;

import app.model.User;
import app.network.model.TokenUserRentals;

import bi.b_2;
import bi.g_2;

/**
 * Account operations for the current user. Methods returning TokenUserRentals bundle the token,
 * the user and current rentals together.
 */
public interface UserRepository {

    g_2<User> getUser2();

    b_2 removeFcmToken2(String oAuthToken, String fcmToken);

    g_2<TokenUserRentals> getUserWithRentals(String oAuthToken);

    g_2<User> updatePassword2(String currentPassword, String newPassword);

    g_2<User> updateLanguage(String language);

    g_2<User> updatePin(String pin);

    b_2 removeStoredFcmToken();

    g_2<TokenUserRentals> login(String email, String password);

    g_2<User> updateUser2(String firstName, String lastName, String email,
                          String phoneNumber, String unitsOfMeasurement);
}
