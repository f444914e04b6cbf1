package app.user;

import app.model.User;
import app.network.model.TokenUserCurrentRentals;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Account operations for the current user. Methods returning TokenUserCurrentRentals bundle the token,
 * the user and current rentals together.
 */
public interface UserRepository {

    Observable<User> getUser2();

    Completable removeFcmToken2(String oAuthToken, String fcmToken);

    Observable<TokenUserCurrentRentals> getUserWithRentals(String oAuthToken);

    Observable<User> updatePassword2(String currentPassword, String newPassword);

    Observable<User> updateLanguage(String language);

    Observable<User> updatePin(String pin);

    Completable removeStoredFcmToken();

    Observable<TokenUserCurrentRentals> login(String email, String password);

    Observable<User> updateUser2(String firstName, String lastName, String email,
                          String phoneNumber, String unitsOfMeasurement);
}
