package app.user;

import app.api.ApiService;
import app.api.ErrorHelper;
import app.data.local.DataPreferences;
import app.data.local.KeyDecoder;
import app.error.ResponseCodeException;
import app.model.User;
import app.model.UserUpdate;
import app.network.model.TokenUserRentals;
import app.rental.entity.CurrentRentalsEntity;

import auth.TokenEntity;

import bi.b_2;
import bi.g_2;
import bi.h_2;

import com.renrizo.app.data.webservice.error.AccountError;

import di.a_2;

import java.util.Objects;

import user.UserEntity;
import user.UserUpdateEntity;

import yi.l_2;
import yi.p_2;

/**
 * Each update reports errors with its own request code, so the code tells which account request
 * failed.
 */
public final class UserRepositoryImpl implements UserRepository {
    private final ApiService webService;
    private final DataPreferences dataPreferences;
    private final KeyDecoder dataClient;

    public UserRepositoryImpl(ApiService webService, DataPreferences dataPreferences,
                               KeyDecoder dataClient) {
        this.webService = webService;
        this.dataPreferences = dataPreferences;
        this.dataClient = dataClient;
    }

    /**
     * Throws NullPointerException before any request is sent when the token carries no access
     * token.
     */
    private final h_2<UserEntity> fetchUserForLogin(final TokenEntity tokenEntity) {
        final String accessToken = tokenEntity.getAccessToken();
        final ApiService apiService = webService;
        Objects.requireNonNull(accessToken);
        return apiService.getCurrentUserWithAuth(accessToken);
    }

    private final l_2<TokenEntity, UserEntity> pairTokenWithUser(TokenEntity tokenEntity,
                                   UserEntity userEntity) {
        return new l_2<>(tokenEntity, userEntity);
    }

    /**
     * Token-based loading reports errors with the login code 1, the same as a password login.
     */
    private final h_2<p_2<TokenEntity, UserEntity, CurrentRentalsEntity>> handleTokenLoginError(Throwable throwable) {
        return parseLoginError(throwable);
    }

    /**
     * Same conversion as mapLoginResult, so getUserWithRentals and login build their results
     * identically.
     */
    private final TokenUserRentals mapTokenResult(p_2<TokenEntity, UserEntity, CurrentRentalsEntity> tokenUserRentals) {
        TokenEntity token = tokenUserRentals.a();
        UserEntity user = tokenUserRentals.b();
        CurrentRentalsEntity currentRentals = tokenUserRentals.c();
        return new TokenUserRentals(token.toTokenModel(),
                user.toUser(), currentRentals.toCurrentRentals());
    }

    /**
     * Used only by login; fetchRentalsForToken does the same for getUserWithRentals.
     */
    private final h_2<CurrentRentalsEntity> fetchRentalsForLogin(l_2<TokenEntity, UserEntity> tokenUserPair) {
        TokenEntity token = tokenUserPair.a();
        final ApiService apiService = webService;
        // A missing token type throws NullPointerException instead of sending a request.
        final String tokenType = token.getTokenType();
        Objects.requireNonNull(tokenType);
        return apiService.getCurrentRental(tokenType);
    }

    private final p_2<TokenEntity, UserEntity, CurrentRentalsEntity> combineLoginRentals(
            l_2<TokenEntity, UserEntity> tokenUserPair, CurrentRentalsEntity currentRentals) {
        return new p_2<>(tokenUserPair.c(), tokenUserPair.d(), currentRentals);
    }

    // Request code 3: pin update
    private final g_2<UserEntity> parsePinError(final Throwable throwable) {
        g_2 result = ErrorHelper.wrapErrorWithCode(
                    throwable, AccountError.class, ResponseCodeException.class, 3);
        return result;
    }

    // Request code 2: user data update
    private final g_2<UserEntity> parseUserDataError(final Throwable throwable) {
        g_2 result = ErrorHelper.wrapErrorWithCode(
                    throwable, AccountError.class, ResponseCodeException.class, 2);
        return result;
    }

    private final h_2<UserEntity> handleLanguageError(Throwable throwable) {
        return parseLanguageError(throwable);
    }

    private final h_2<UserEntity> handlePasswordError(Throwable throwable) {
        return parsePasswordError(throwable);
    }

    private final h_2<UserEntity> handlePinError(Throwable throwable) {
        return parsePinError(throwable);
    }

    private final h_2<UserEntity> handleUserDataError(Throwable throwable) {
        return parseUserDataError(throwable);
    }

    private final h_2<p_2<TokenEntity, UserEntity, CurrentRentalsEntity>> handleLoginError(final Throwable throwable) {
        return parseLoginError(throwable);
    }

    private final TokenUserRentals mapLoginResult(final p_2<TokenEntity, UserEntity, CurrentRentalsEntity> tokenUserRentals) {
        TokenEntity token = tokenUserRentals.a();
        UserEntity user = tokenUserRentals.b();
        CurrentRentalsEntity currentRentals = tokenUserRentals.c();
        return new TokenUserRentals(token.toTokenModel(),
                user.toUser(), currentRentals.toCurrentRentals());
    }

    // Request code 5: password update
    private final g_2<UserEntity> parsePasswordError(Throwable throwable) {
        g_2 result = ErrorHelper.wrapErrorWithCode(
                    throwable, AccountError.class, ResponseCodeException.class, 5);
        return result;
    }

    // Request code 4: language update
    private final g_2<UserEntity> parseLanguageError(Throwable throwable) {
        g_2 result = ErrorHelper.wrapErrorWithCode(
                    throwable, AccountError.class, ResponseCodeException.class, 4);
        return result;
    }

    // Request code 1: login
    private final g_2<p_2<TokenEntity, UserEntity, CurrentRentalsEntity>> parseLoginError(Throwable throwable) {
        g_2 result = ErrorHelper.wrapErrorWithCode(
                    throwable, AccountError.class, ResponseCodeException.class, 1);
        return result;
    }


    /**
     * Used by getUserWithRentals. Like fetchUserForLogin, it throws NullPointerException when the
     * access token is null.
     */
    private final h_2<UserEntity> fetchUserForToken(final TokenEntity tokenEntity) {
        final String accessToken = tokenEntity.getAccessToken();
        final ApiService apiService = webService;
        Objects.requireNonNull(accessToken);
        return apiService.getCurrentUserWithAuth(accessToken);
    }

    /**
     * Same as pairTokenWithUser; used only by getUserWithRentals.
     */
    private final l_2<TokenEntity, UserEntity> pairTokenUser(TokenEntity token, UserEntity userEntity) {
        return new l_2<>(token, userEntity);
    }

    private final h_2<CurrentRentalsEntity> fetchRentalsForToken(final l_2<TokenEntity, UserEntity> tokenUserPair) {
        final TokenEntity token = tokenUserPair.a();
        final ApiService apiService = webService;
        final String tokenType = token.getTokenType();
        Objects.requireNonNull(tokenType);
        return apiService.getCurrentRental(tokenType);
    }

    private final p_2<TokenEntity, UserEntity, CurrentRentalsEntity> combineTokenRentals(
            l_2<TokenEntity, UserEntity> tokenUserPair, CurrentRentalsEntity currentRentals) {
        return new p_2<>(tokenUserPair.c(), tokenUserPair.d(), currentRentals);
    }

    @Override
    public g_2<User> updatePassword2(String currentPassword, String newPassword) {
        // Password failures are reported with request code 5.
        g_2<User> result = webService.updatePassword(currentPassword, newPassword)
                .X(error -> handlePasswordError(error))
                .S(UserEntity::toUser)
                .V(a_2.a());
        return result;
    }

    @Override
    public final g_2<TokenUserRentals> login(final String email, final String password) {
        // The token is requested first because both the user and rentals lookups read fields of
        // it. The user is paired with the token so that the rentals step can still reach the
        // token.
        g_2<p_2<TokenEntity, UserEntity, CurrentRentalsEntity>> tokenUserRental = webService.requestToken(new TokenEntity.RequestData(email,
                        password, dataClient.getPrimaryKey(), dataClient.getSecondaryKey()))
                .E(this::fetchUserForLogin, this::pairTokenWithUser)
                .E(this::fetchRentalsForLogin, this::combineLoginRentals)
                .X(this::handleLoginError);
        g_2<TokenUserRentals> result = tokenUserRental
                .S(this::mapLoginResult)
                .V(a_2.a());
        return result;
    }

    @Override
    public g_2<User> getUser2() {
        g_2<User> result = webService.getCurrentUser()
                .S(UserEntity::toUser)
                .V(a_2.a());
        return result;
    }

    @Override
    public g_2<User> updateLanguage(final String language) {
        // The builder gets only a locale, and failures carry request code 4.
        g_2<User> result = webService.updateUserInfo(new UserUpdateEntity(new UserUpdate
                .UserUpdateBuilder().withLocale(language).build()))
                .X(error -> handleLanguageError(error))
                .S(UserEntity::toUser)
                .V(a_2.a());
        return result;
    }

    @Override
    public g_2<User> updatePin(final String pin) {
        // The builder gets only a PIN, and failures carry request code 3.
        g_2<User> result = webService.updateUserInfo(new UserUpdateEntity(new UserUpdate
            .UserUpdateBuilder().withPinCode(pin).build()))
                .X(err -> handlePinError(err))
                .S(UserEntity::toUser)
                .V(a_2.a());
        return result;
    }

    @Override
    public b_2 removeFcmToken2(String oAuthToken, String fcmToken) {
        b_2 result = webService.deleteNotificationToken(
                    oAuthToken, fcmToken, "android").j(a_2.a());
        return result;
    }

    @Override
    public final g_2<TokenUserRentals> getUserWithRentals(String oAuthToken) {
        // Starts from the given OAuth token instead of requesting one, then runs the same user and
        // rentals steps as login.
        g_2<p_2<TokenEntity, UserEntity, CurrentRentalsEntity>> tokenUserRental = g_2.R(new TokenEntity(oAuthToken))
                .E(this::fetchUserForToken, this::pairTokenUser)
                .E(this::fetchRentalsForToken, this::combineTokenRentals)
                .X(this::handleTokenLoginError);
        g_2<TokenUserRentals> result = tokenUserRental
                .S(this::mapTokenResult)
                .V(a_2.a());
        return result;
    }

    @Override
    public g_2<User> updateUser2(String firstName, String lastName, String email,
    String phoneNumber, String unitsOfMeasurement) {
        UserUpdate.UserUpdateBuilder updateUserBuilder = (new UserUpdate.UserUpdateBuilder())
                .withFirstName(firstName).withLastName(lastName)
                .withEmail(email).withUnitsOfMeasurement(unitsOfMeasurement);
        // The phone number is set only when it is longer than one character. An empty or
        // one-character value such as "+" leaves it out of the update, and a null value throws
        // NullPointerException.
        if (phoneNumber.length() > 1) updateUserBuilder.withPhoneNumber(phoneNumber);
        UserUpdate updateUser = updateUserBuilder.build();
        // Failures here carry request code 2, which covers every profile field changed in this
        // method.
        g_2<User> result = webService.updateUserInfo(new UserUpdateEntity(updateUser))
                .X(thr -> handleUserDataError(thr))
                .S(UserEntity::toUser)
                .V(a_2.a());
        return result;
    }

    @Override
    public b_2 removeStoredFcmToken() {
        // Reads both tokens from preferences on each call. The stored user token is sent as the
        // OAuth token and the stored GCM token as the FCM token.
        return this.removeFcmToken2(dataPreferences.getUserToken(), dataPreferences.getGcmToken());
    }

}
